/*
 * Decodes a score from short JSON keys, keeping runs, overs and wickets as strings; null defaults
 * let absent keys decode.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B1Score(

    @SerialName("r") val runs: String? = null,
    @SerialName("o1") val overs: String? = null,
    @SerialName("w1") val wickets: String? = null,
    @SerialName("d1") val declare: Boolean? = null,
    @SerialName("f1") val follon: Boolean? = null

)
