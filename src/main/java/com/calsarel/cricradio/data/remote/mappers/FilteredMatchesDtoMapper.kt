package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.filtered_match_dto.FilteredMatchDto
import com.calsarel.cricradio.data.di.dto.home_score_card.Now
import com.calsarel.cricradio.data.di.dto.home_score_card.Req
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.model.score_cards.Ining
import com.calsarel.cricradio.domin.model.score_cards.MatchOdds
import com.calsarel.cricradio.domin.model.score_cards.MatchWeather
import com.calsarel.cricradio.domin.model.score_cards.TeamData
import com.calsarel.cricradio.domin.utils.extension_functions.convertToCurrentTimezone
import com.calsarel.cricradio.domin.utils.extension_functions.formatTimestamp
import com.calsarel.cricradio.domin.utils.extension_functions.isTestFormat
import com.calsarel.cricradio.domin.utils.extension_functions.matchStatus

/**
 * Maps the filtered-match response to one score card per match, or null when the data list is
 * missing or mapping fails.
 */
fun FilteredMatchDto.toFilteredMatchSeriesCardData(): HomeScoreCards? {
    return try {
        // An empty data list still yields a HomeScoreCards with no items, not null.
        val response = this.responseData?.result?.data ?: return null
        val item = response.map {
            // Innings values use toString() on nullable fields, so a missing score becomes the
            // text "null". For a shortName of "IND vs AUS" the two team names are "IND" and "AUS".
            // Without the delimiter, both names fall back to the whole shortName. When format is
            // present it alone decides isTestMatch; otherwise a case-sensitive "test" in
            // relatedName is checked. Weather is always left at its defaults here.
            HomeScoreCardData(
                seasonName = it.season?.name,
                seasonKey = it.season?.key,
                StartDateTimestamp = it.startDate?.timestamp,
                formattedDate = it.startDate?.timestamp?.toLong()?.formatTimestamp(false),
                convertedStartTime = it.startDate?.str?.convertToCurrentTimezone(),
                originalStartTime = it.startDate?.str,
                venueName = it.venue,
                matchStatus = it.status.matchStatus(),
                matchTitle = it.relatedName,
                teamData = TeamData(
                    name = it.teams?.a?.name,
                    logo = it.teams?.a?.logo,
                    first_inning = Ining(
                        runs = it.teams?.a?.a1Score?.runs.toString(),
                        overs = it.teams?.a?.a1Score?.overs.toString(),
                        wickets = it.teams?.a?.a1Score?.wickets.toString()
                    ),
                    second_inning = Ining(
                        runs = it.teams?.a?.a2Score?.runs.toString(),
                        overs = it.teams?.a?.a2Score?.overs.toString(),
                        wickets = it.teams?.a?.a2Score?.wickets.toString()
                    )
                ),
                opponentTeamData = TeamData(
                    name = it.teams?.b?.name,
                    logo = it.teams?.b?.logo,
                    first_inning = Ining(
                        runs = it.teams?.b?.b1Score?.runs.toString(),
                        overs = it.teams?.b?.b1Score?.overs.toString(),
                        wickets = it.teams?.b?.b1Score?.wickets.toString()
                    ),
                    second_inning = Ining(
                        runs = it.teams?.b?.b2Score?.runs.toString(),
                        overs = it.teams?.b?.b2Score?.overs.toString(),
                        wickets = it.teams?.b?.b2Score?.wickets.toString()
                    )
                ),
                odds = MatchOdds(
                    teamName = it.marketData?.odds?.favouriteTeamOdds?.name,
                    back = it.marketData?.odds?.favouriteTeamOdds?.back,
                    lay = it.marketData?.odds?.favouriteTeamOdds?.lay
                ),
                playingTeamOneName = it.shortName?.substringBefore(" vs"),
                playingTeamTwoName = it.shortName?.substringAfter("vs "),
                matchResultMessage = it.msgs?.result,
                key = it.key,
                now = Now(
                    req = Req(
                        reqRunsStrOpp = it.now?.req?.reqRunsStrOpp,
                        runs = it.now?.req?.runs,
                        runsRate = it.now?.req?.runsRate,
                        runsStr = it.now?.req?.runsStr,
                        balls = it.now?.req?.balls,
                        targetRuns = it.now?.req?.targetRuns,
                        targetBalls = it.now?.req?.targetBalls
                    ),
                    trail_by_str = it.now?.trail_by_str,
                    lead_by_str = it.now?.lead_by_str
                ),
                matchWeather = MatchWeather(),
                isTestMatch = it.format?.let { format -> isTestFormat(format) }
                    ?: (it.relatedName?.contains("test") == true)
            )

        }
        HomeScoreCards(item)
    } catch (e: Exception) {
        // An exception in any single item discards the whole list, not just that match.
        null
    }
}
