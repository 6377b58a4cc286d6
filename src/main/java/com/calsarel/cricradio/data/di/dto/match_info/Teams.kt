package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The two sides of a match; b reads the key "b1". */
@Serializable
data class Teams(
    @SerialName("a") val a: AXXXXXXXX? = AXXXXXXXX(),
    @SerialName("b1") val b: MatchTeam? = MatchTeam()
)
