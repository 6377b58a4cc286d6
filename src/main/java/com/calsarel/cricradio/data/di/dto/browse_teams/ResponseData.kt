/*
 * Maps a message and three nullable Team lists from JSON; keys ms and t11 fill message and team,
 * while the other keys match their property names.
 */
package com.calsarel.cricradio.data.di.dto.browse_teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("t11")
    val team:  List<Team>? = emptyList(),
    val associateTeams:  List<Team>? = emptyList(),
    val testTeam:  List<Team>? = emptyList()
)
