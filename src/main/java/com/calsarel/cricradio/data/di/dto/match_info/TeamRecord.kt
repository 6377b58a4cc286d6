/*
 * Holds lost, nr, winPercentage and won as nullable strings, plus a list of Matche entries, all
 * decoded by kotlinx.serialization from short JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_info.AXX")
data class TeamRecord(
    @SerialName("l6") val lost: String? = null,
    @SerialName("n4") val nr: String? = null,
    @SerialName("wP") val winPercentage: String? = null,
    @SerialName("w4") val won: String? = null,
    @SerialName("m1") val matches: List<Matche>? = emptyList()
) {
    override fun toString(): String =
        "AXX(lost=" + lost + ", nr=" + nr + ", winPercentage=" + winPercentage + ", won=" + won +
            ", matches=" + matches + ")"
}
