/*
 * Holds one home score card as a kotlinx.serialization model in which every property is optional.
 * It combines team, odds, weather and match status values with a Now object taken from the data
 * layer's DTO package.
 */
package com.calsarel.cricradio.domin.model.score_cards

import com.calsarel.cricradio.data.di.dto.home_score_card.Now
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts absent keys. Strings and nested objects become
 * null and most flags become false, while isANull and isBNull start as true unless the input sets
 * them.
 */
@Serializable
data class HomeScoreCardData(
    val seasonName: String? = null,
    val seasonKey: String? = null,
    val timestamp: String? = null,
    val seasonYear: String? = null,
    val matchDataTime: String? = null,
    val matchDateString: String? = null,
    val matchVenue: String? = null,
    val matchStatus: String? = null,
    val currentBattingOrder: String? = null,
    val matchRelatedName: String? = null,
    val isSuperOver: Boolean = false,
    val firstTeamData: TeamData? = null,
    val secondTeamData: TeamData? = null,
    val matchOdds: MatchOdds? = null,
    val firstTeamShortName: String? = null,
    val secondTeamShortName: String? = null,
    val message: String? = null,
    val toss: String? = null,
    val weather: MatchWeather? = null,
    val key: String? = null,
    val now: Now? = null,
    val isANull: Boolean = true,
    val isBNull: Boolean = true,
    val teamAWins: String? = null,
    val teamBWins: String? = null,
    val isTestFormat: Boolean = false,
    val isSecondInningsStarted: Boolean = false,
    val liveTeamOdds: MatchOdds? = null,
    val isStrikeActive: Boolean = false,
    val isStrikeLeft: Boolean = false,
    val runStr: String? = null,
)
