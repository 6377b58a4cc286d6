/*
 * Holds a team's win, loss and percentage figures as strings, plus a list of Matche entries.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves a count null but the match list empty; only an explicit JSON null makes the
 * list null.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_info.BXX")
data class TeamRecord2(
    @SerialName("l6") val lost: String? = null,
    @SerialName("n4") val nr: String? = null,
    @SerialName("wP") val winPercentage: String? = null,
    @SerialName("w4") val won: String? = null,
    @SerialName("m1") val matches: List<Matche>? = emptyList()
)
