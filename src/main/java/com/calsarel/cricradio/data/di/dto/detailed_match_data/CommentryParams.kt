/*
 * Holds the optional text parameters of a commentary entry, decoded from JSON by
 * kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentryParams(
    @SerialName("b4")
    val bye: String? = null,
    val fielderName: String? = null,
    @SerialName("l5")
    val legbye: String? = null,
    val noBallDefault: String? = null,
    @SerialName("n3")
    val noball: String? = null,
    @SerialName("oT")
    val outType: String? = null,
    val normal: String? = null,
    val overthrow: String? = null,
    val scorecardCom: String? = null,
    val shortRun: String? = null,
    val speechWicket: String? = null,
    @SerialName("w5")
    val wicket: String? = null,
    val wicketType: String? = null,
    @SerialName("w3")
    val wide: String? = null,
    val wideDefault: String? = null
)
