package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The two teams of the match info and squad pages, with their squads, playing XI and bench. */
@Serializable
data class Teams(
    @SerialName("a") val a: AXXXXXXXX? = AXXXXXXXX(),
    @SerialName("b1") val b: MatchTeam? = MatchTeam()
)
