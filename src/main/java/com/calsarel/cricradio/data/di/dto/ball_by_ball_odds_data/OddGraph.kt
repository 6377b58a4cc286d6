package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One delivery of the odds graph, with the odds and session lines at that ball. */
@Serializable
data class OddGraph(
    val ballIndex: String? = null,
    val overStr: String? = null,
    val battingTeam: String? = null,
    val battingTeamFullName: String? = null,
    val batsman: String? = null,
    val favTeam: String? = null,
    val favTeamShortName: String? = null,
    val back: String? = null,
    val lay: String? = null,
    val inningBack: String? = null,
    val inningLay: String? = null,
    val sessionBack: String? = null,
    val sessionLay: String? = null,
    val sessionOver: String? = null,
    val matchScore: String? = null,
    val crr: String? = null,
    val rrr: String? = null,
    val rrrString: String? = null,
    val time: String? = null,
    val wicketName: String? = null,
    val outcome: String? = null,
    val breakX: String? = null
)
