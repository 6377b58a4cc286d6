/*
 * Holds a score read from short JSON keys, keeping runs, overs and wickets as strings.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys still decode.
 */
@Serializable
data class A1Score(
    @SerialName("r") val runs: String? = null,
    @SerialName("o1") val overs: String? = null,
    @SerialName("w1") val wickets: String? = null,
    @SerialName("d1") val declare: Boolean? = null,
    @SerialName("f1") val follon: Boolean? = null
)
