/*
 * Serializable request body carrying a key and an inning as strings.
 */
package com.calsarel.cricradio.presentation.team_partnership_data

import kotlinx.serialization.Serializable

@Serializable
data class TeamPartnershipRequestBody(
    val key: String,
    val inning: String,
)
