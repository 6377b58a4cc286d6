/*
 * Converts the nested detailed-match response into the flat FullMatchDetails domain model. Missing
 * names, logos, key and short name become empty strings, and other fields pass through as
 * nullable. The super-over count is reduced to a flag, and the model is built inside a try so that
 * a failure yields null.
 */
package com.calsarel.cricradio.data.remote.mappers

import android.util.Log
import com.calsarel.cricradio.data.di.dto.detailed_match_data.DetailedMatchDataDto
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Result
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.domin.utils.extension_functions.createTeamsPair
import com.calsarel.cricradio.domin.utils.extension_functions.formatIsoTimestamp

/**
 * Log tag for this mapper's debug lines.
 */
const val DETAILED_MATCH_TAG_NEW = "DETAILED_MATCH_TAG_NEW"

fun DetailedMatchDataDto.toDetailedMatchDataData(): FullMatchDetails? {
    // A missing responseData or result falls back to an empty Result(), so every later read is
    // null and takes its default.
    val result = this.responseData?.result ?: Result()

    val teamA = result.teams?.a?.name ?: ""
    val teamB = result.teams?.b?.name ?: ""

    val currentTeam: String? = result.settingObj?.currentTeam
    // String interpolation joins both parts: "a" with innings 1 gives "a_1", and null parts print
    // as "null", such as "null_null".
    val currentTeamInning: String = "${currentTeam}_${result.now?.innings}"
    val teamNames = createTeamsPair(teamA, teamB)
    val isSuperOverString: String? = result.isSuperOver
    // A null or non-numeric string counts as 0, so "2" gives true and "yes" gives false.
    val superOverCount: Int = isSuperOverString?.toIntOrNull() ?: 0
    val isSuperOver = if (superOverCount >= 1) true else false

    Log.d(DETAILED_MATCH_TAG_NEW, "API MAPPER -> isSuperOver: $isSuperOver")
    Log.d(DETAILED_MATCH_TAG_NEW, "API MAPPER -> currentTeamInning: $currentTeamInning")

    return try {
        // currentBattingTeamFullName picks teamB for any symbol other than "a", including null.
        FullMatchDetails(
            key = result.key ?: "",
            matchStatus = result.status,
            teamA = teamA,
            flagA = result.teams?.a?.logo ?: "",
            teamB = teamB,
            flagB = result.teams?.b?.logo ?: "",
            startDate = result.startDate?.iso.formatIsoTimestamp(true),
            completeDate = result.completeDate?.iso.formatIsoTimestamp(true),
            shortMatchName = result.shortName ?: "",
            venue = result.venue,
            result = result.messages?.result,
            manOfMatch = result.man_of_match?.name,
            currentBattingTeamSymbol = currentTeam,
            currentTeamInning = currentTeamInning,
            currentBattingTeamFullName = if (currentTeam == "a") teamA else teamB,
            teamsPair = teamNames,
            now = result.now,
            last24Balls = result.last24Balls,
            fallOfWickets = result.now?.fall_of_wickets,
            marketData = result.marketData,
            currentPartnership = result.now?.currentPartnership,
            lastWicketObj = result.now?.lastWicketObj,
            detailMarketRate = result.detailMarketRate,
            innings = result.innings,
            weather = result.weather,
            format = result.format,
            primaryText = result.lastCommentary?.primaryText,
            secondaryText = result.lastCommentary?.secondaryText,
            tertiaryText = result.lastCommentary?.tertiaryText,
            isSuperOver = isSuperOver
        )
    } catch (e: Exception) {
        // Callers get null instead of the exception thrown while building the model.
        null
    }
}
