/*
 * Pairs a nullable key with Partnership records; the list defaults to empty.
 */
package com.calsarel.cricradio.presentation.team_partnership_data

data class TeamPartnershipData(
    val key: String? = null,
    val partnerships: List<Partnership>? = emptyList()
)
