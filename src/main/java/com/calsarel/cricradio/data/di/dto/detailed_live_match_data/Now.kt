/*
 * Holds a live match's current-play snapshot, decoded by kotlinx.serialization from short JSON
 * keys into batting team, bowlers, batters, partnership figures and fall of wickets.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults, so nested players start as empty objects, not null;
 * currentPartnership has no SerialName and reads its own property name as key.
 */
@Serializable
data class Now(
    @SerialName("bt")
    val battingTeam: String? = null,
    @SerialName("b5")
    val bowler: Bowler? = Bowler(),
    val currentPartnership: String? = null,
    @SerialName("cPB")
    val currentPartnershipBalls: String? = null,
    @SerialName("cPR")
    val currentPartnershipRuns: String? = null,
    @SerialName("fow")
    val fallOfWickets: List<String>? = emptyList(),
    @SerialName("lB")
    val lastBowler: Bowler? = Bowler(),
    @SerialName("n2")
    val nonstriker: Nonstriker? = Nonstriker(),
    @SerialName("s7")
    val striker: Striker? = Striker()
)
