/*
 * Holds the live state of one match-list entry decoded by kotlinx.serialization, mapping short
 * JSON keys to readable names; every field has a default, so absent keys decode, and req falls
 * back to an empty Req, not null.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Runs, run rate, wickets and overs left are typed String?, so callers must parse them and handle
 * null.
 */
@Serializable
data class Now(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("bt")
    val battingTeam: String? = null,
    @SerialName("bowling_team")
    val bowlingTeam: String? = null,
    @SerialName("i5")
    val innings: String? = null,
    @SerialName("lead_by_str")
    val leadByStr: String? = null,
    @SerialName("oL")
    val overLeft: String? = null,
    @SerialName("req")
    val req: Req? = Req(),
    @SerialName("rr")
    val runRate: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("sL1")
    val sessionLeft: String? = null,
    @SerialName("todayOver")
    val todayOver: String? = null,
    @SerialName("trail_by_str")
    val trailByStr: String? = null,
    @SerialName("w5")
    val wicket: String? = null,
)
