package com.calsarel.cricradio.presentation.user_account.user_profile

/**
 * id is unique across AllCountryCodes, but dialCode repeats, for example "+1".
 */
data class CountryCode(
    val id: String,       // e.g., "AF", "US"
    val dialCode: String  // e.g., "+93", "+1"
)
