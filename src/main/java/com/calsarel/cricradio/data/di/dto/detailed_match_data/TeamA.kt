/*
 * Holds a team's name with its back and lay values, all optional strings.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class TeamA(
    val name: String? = null,
    val back: String? = null,
    val lay: String? = null
)
