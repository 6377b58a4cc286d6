package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key yields "0" or an empty nested object, but an explicit null stays null. Keys are
 * case-sensitive, so "bfm" and "bFM" are distinct fields.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_info.B")
data class MatchSplitSummary(
    @SerialName("bfm")
    val ballFirstMatches: String? = "0",
    @SerialName("bfw")
    val ballFirstWins: String? = "0",
    @SerialName("bFM")
    val batFirstMatches: String? = "0",
    @SerialName("bFW")
    val batFirstWins: String? = "0",
    @SerialName("bF")
    val battingFirst: BattingFirst? = BattingFirst(),
    @SerialName("bS")
    val battingSecond: BattingSecond? = BattingSecond(),
    @SerialName("hC")
    val highestChased: String? = "0",
    @SerialName("lD")
    val lowestDefended: String? = "0",
    @SerialName("p1")
    val played: String? = "0",
    @SerialName("wP")
    val winPercentage: String? = "0"
)
