/*
 * Carries summary match statistics for one type of game: results by batting order, average first-
 * and second-innings scores, and extreme totals, all held as strings.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each snake_case JSON key to a camelCase property, and a missing key decodes to
 * null instead of failing.
 */
@Serializable
data class OdiData(
    val type: String? = null,
    @SerialName("total_matches")
    val totalMatches: String? = null,
    @SerialName("matches_won_batting_first")
    val matchesWonBattingFirst: String? = null,
    @SerialName("matches_won_bowling_first")
    val matchesWonBowlingFirst: String? = null,
    @SerialName("average_1st_Inns_scores")
    val average1stInnsScores: String? = null,
    @SerialName("average_2nd_Inns_scores")
    val average2ndInnsScores: String? = null,
    @SerialName("highest_total_recorded")
    val highestTotalRecorded: String? = null,
    @SerialName("lowest_total_recorded")
    val lowestTotalRecorded: String? = null,
    @SerialName("highest_score_chased")
    val highestScoreChased: String? = null,
    @SerialName("lowest_score_defended")
    val lowestScoreDefended: String? = null
)
