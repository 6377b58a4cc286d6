/*
 * Carries a compact live scorecard made of match text fields, two data-layer DTOs and an optional
 * pair of teams in batting order.
 */
package com.calsarel.cricradio.domin.model.live_score_card_data

import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.LastCommentary
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams

/**
 * Every field has a default, so an instance can be built with no arguments; lastCommentary and
 * teams start as empty DTO objects rather than null.
 */
data class MiniScorecardData(
    val announcement: String? = null,
    val currentTeamInning: String? = null,
    val format: String? = null,
    val key: String? = null,
    val lastCommentary: LastCommentary? = LastCommentary(),
    val status: String? = null,
    val runRate: String?=null,
    val reqRunRate: String?=null,
    val teams: Teams? = Teams(),
    val currentTeam: String? = null,
    val currentInning: String? = null,
    val currentBattingOrder: String? =null,
    val teamsOrder:TeamsInning?=null,
    val isSuperOver:Boolean?=false
)
