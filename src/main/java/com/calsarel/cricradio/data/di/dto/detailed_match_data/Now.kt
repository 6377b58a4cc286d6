/*
 * Holds one decoded snapshot of an innings in progress, built by kotlinx.serialization from
 * compact JSON keys, with each short key mapped to a readable property through SerialName. Scores,
 * rates and counts all arrive as strings, so callers must parse them before doing arithmetic. The
 * Partnership entries come from the gzip_dto package, while the other nested types share this
 * package.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.data.di.dto.gzip_dto.Partnership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the payload decodes to null instead of
 * failing. Properties without SerialName, such as bowling_team, req and todayOver, are read from
 * JSON keys spelled exactly like the property.
 */
@Serializable
data class Now(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("bt")
    val batting_team: String? = null,
    @SerialName("b5")
    val bowler: Bowler? = null,
    val bowling_team: String? = null,
    val currentPartnership: String? = null,
    @SerialName("cPB")
    val currentPartnershipBalls: String? = null,
    @SerialName("cPR")
    val currentPartnershipRuns: String? = null,

    @SerialName("d10")
    val day: String? = null,

    @SerialName("fow")
    val fall_of_wickets: List<String>? = null,

    @SerialName("i5")
    val innings: String? = null,

    @SerialName("lB")
    val lastBowler: LastBowler? = null,
    @SerialName("lW")
    val lastWicket: String? = null,
    @SerialName("lWO")
    val lastWicketObj: LastWicketObj? = null,
    val max: String? = null,
    @SerialName("n2")
    val nonstriker: Nonstriker? = null,
    @SerialName("oL")
    val overLeft: String? = null,

    @SerialName("p3")
    val partnerships: List<Partnership>? = null,

    val req: Req? = null,

    @SerialName("rr")
    val run_rate: String? = null,

    @SerialName("r")
    val runs: String? = null,
    val runs_str: String? = null,

    @SerialName("r1")
    val rxb: List<Rxb>? = null,

    @SerialName("sL1")
    val sessionLeft: String? = null,
    @SerialName("s7")
    val striker: Striker? = null,
    val todayOver: String? = null,
    @SerialName("w5")
    val wicket: String? = null,
)
