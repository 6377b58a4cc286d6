/*
 * Serializable team record with the same fields and null defaults as TeamA.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
data class TeamB(
    val name: String? = null,
    val back: Int? = null,
    val lay: Int? = null,
    val shortName: String? = null
)
