package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A player in the scorecard who has not batted yet; most fields use short serial names.
 */
@Serializable
data class YetToBat(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("bs")
    val battingStyle: List<String>? = null,
    @SerialName("bs1")
    val bowlingStyle: List<String>? = null,
    val `catch`: String? =null,
    val runOutNotDirect: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null,
)
