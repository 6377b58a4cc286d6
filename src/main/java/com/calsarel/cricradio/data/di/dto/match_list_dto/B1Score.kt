/*
 * Maps short JSON keys to a score through kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode, and runs, overs and wickets stay
 * strings.
 */
@Serializable
data class B1Score(
    @SerialName("r")
    val runs: String? = null,

    @SerialName("o1")
    val overs: String? = null,

    @SerialName("w1")
    val wickets: String? = null,

    @SerialName("d1")
    val declare: Boolean? = null,

    @SerialName("f1")
    val follon: Boolean? = null
)
