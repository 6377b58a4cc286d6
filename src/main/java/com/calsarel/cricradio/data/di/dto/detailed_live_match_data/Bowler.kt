/*
 * Holds one bowler's record, mapped by kotlinx.serialization from short JSON keys such as "b6" and
 * "n" onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so a missing key decodes to an empty list, a
 * no-argument Bowling or null, while an explicit JSON null stays null.
 */
@Serializable
data class Bowler(
    @SerialName("bs")
    val battingStyle: List<String?>? = emptyList(),
    @SerialName("b6")
    val bowling: Bowling? = Bowling(),
    @SerialName("bs1")
    val bowlingStyle: List<String?>? = emptyList(),
    @SerialName("f4")
    val fullname: String? = null,
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null
)
