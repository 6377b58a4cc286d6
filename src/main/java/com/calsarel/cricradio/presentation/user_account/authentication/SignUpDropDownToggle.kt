/*
 * Each call flips the shared sign-up drop-down flag: false becomes true, and true becomes false.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import androidx.compose.runtime.MutableState

class SignUpDropDownToggle(
    private val openDropDownMenu: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() = setSignUpDropDownMenu(openDropDownMenu, !getSignUpDropDownMenu(openDropDownMenu))
}
