/*
 * Decodes a live innings snapshot from JSON with kotlinx.serialization, mapping terse wire keys
 * such as "b3" or "w5" onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null instead of
 * failing; figures like runs and run rate stay as strings, so no number parsing happens here.
 */
@Serializable
data class Now(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("bt")
    val batting_team: String? = null,
    @SerialName("bowling_team")
    val bowling_team: String? = null,
    @SerialName("i5")
    val innings: String? = null,
    @SerialName("lead_by_str")
    val lead_by_str: String? = null,
    @SerialName("oL")
    val overLeft: String? = null,
    @SerialName("req")
    val req: Req? = null,
    @SerialName("rr")
    val run_rate: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("runs_str")
    val runs_str: String? = null,
    @SerialName("sL1")
    val sessionLeft: String? = null,
    @SerialName("todayOver")
    val todayOver: String? = null,
    @SerialName("trail_by_str")
    val trail_by_str: String? = null,
    @SerialName("w5")
    val wicket: String? = null
)
