/*
 * Carries a start date in several string forms under short JSON keys; each field defaults to
 * empty, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    @SerialName("i")
    val iso: String = "",
    @SerialName("sct")
    val sky_check_ts: String = "",
    @SerialName("s1")
    val str: String = "",
    @SerialName("t1")
    val timestamp: String = ""
)
