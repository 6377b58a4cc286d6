/*
 * Holds match statistics decoded by kotlinx.serialization from short JSON keys, keeping every
 * count and percentage as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys differ only by case, so "bfm" fills ballFirstMatches while "bFM" fills batFirstMatches; a
 * key missing from the JSON leaves its declared default, such as "10".
 */
@Serializable
data class A(
    @SerialName("bfm")
    val ballFirstMatches: String? = "10",
    @SerialName("bfw")
    val ballFirstWins: String? = "4",
    @SerialName("bFM")
    val batFirstMatches: String? = "9",
    @SerialName("bFW")
    val batFirstWins: String? = "7",
    @SerialName("bF")
    val battingFirst: BattingFirst? = BattingFirst(),
    @SerialName("bS")
    val battingSecond: BattingFirst? = BattingFirst(),
    @SerialName("hC")
    val highestChased: String? = "96",
    @SerialName("lD")
    val lowestDefended: String? = "22",
    @SerialName("p1")
    val played: String? = "5",
    @SerialName("wP")
    val winPercentage: String? = "20"
)
