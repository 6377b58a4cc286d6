/*
 * Models a score record decoded from compact JSON keys; each field defaults to null, so absent
 * keys decode without error.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B1Score(
    @SerialName("d1") val declare: Boolean? = null,
    @SerialName("f1") val follon: Boolean? = null,
    @SerialName("o1") val overs: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("w1") val wickets: String? = null
)
