/*
 * Maps a filtered-matches response DTO into the domain HomeScoreCards, turning each match entry
 * into one HomeScoreCardData in the same order. Missing response layers, or any exception during
 * mapping, yield null rather than a partial result, so callers must treat null as having nothing
 * to show.
 */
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
 * Returns null in two cases: the nested data list is absent, or mapping throws. An empty data list
 * still gives a HomeScoreCards wrapping an empty list.
 */
fun FilteredMatchDto.toFilteredMatchSeriesCardData(): HomeScoreCards? {
    return try {
        // The elvis return leaves the whole function, so a null responseData, result or data each
        // give null instead of an empty card set.
        val response = this.responseData?.result?.data ?: return null
        val item = response.map {
            // Team a fills firstTeamData and team b fills secondTeamData, each with two innings
            // taken from its 1 and 2 score objects. Short names split shortName around "vs": "IND
            // vs AUS" gives "IND" and "AUS", and a missing delimiter makes that call return the
            // whole string. isTestFormat uses the format's own check when format is present, and
            // only when format is null does it fall back to a case-sensitive search for "test" in
            // relatedName. Weather is always a default MatchWeather, and odds come only from the
            // favourite team's entry.
            HomeScoreCardData(
                seasonName = it.season?.name,
                seasonKey = it.season?.key,
                timestamp = it.startDate?.timestamp,
                matchDateString = it.startDate?.timestamp?.toLong()?.formatTimestamp(false),
                matchDataTime = it.startDate?.str?.convertToCurrentTimezone(),
                matchVenue = it.venue,
                matchStatus = it.status.matchStatus(),
                matchRelatedName = it.relatedName,
                firstTeamData = TeamData(
                    teamName = it.teams?.a?.name,
                    teamLogo = it.teams?.a?.logo,
                    firstIning = Ining(
                        runs = it.teams?.a?.a1Score?.runs.toString(),
                        overs = it.teams?.a?.a1Score?.overs.toString(),
                        wickets = it.teams?.a?.a1Score?.wickets.toString()
                    ),
                    secondIning = Ining(
                        runs = it.teams?.a?.a2Score?.runs.toString(),
                        overs = it.teams?.a?.a2Score?.overs.toString(),
                        wickets = it.teams?.a?.a2Score?.wickets.toString()
                    )
                ),
                secondTeamData = TeamData(
                    teamName = it.teams?.b?.name,
                    teamLogo = it.teams?.b?.logo,
                    firstIning = Ining(
                        runs = it.teams?.b?.b1Score?.runs.toString(),
                        overs = it.teams?.b?.b1Score?.overs.toString(),
                        wickets = it.teams?.b?.b1Score?.wickets.toString()
                    ),
                    secondIning = Ining(
                        runs = it.teams?.b?.b2Score?.runs.toString(),
                        overs = it.teams?.b?.b2Score?.overs.toString(),
                        wickets = it.teams?.b?.b2Score?.wickets.toString()
                    )
                ),
                matchOdds = MatchOdds(
                    name = it.marketData?.odds?.favouriteTeamOdds?.name,
                    back = it.marketData?.odds?.favouriteTeamOdds?.back,
                    lay = it.marketData?.odds?.favouriteTeamOdds?.lay
                ),
                firstTeamShortName = it.shortName?.substringBefore(" vs"),
                secondTeamShortName = it.shortName?.substringAfter("vs "),
                message = it.msgs?.result,
                key = it.key,
                now = Now(
                    req = Req(
                        req_runs_str_opp = it.now?.req?.reqRunsStrOpp,
                        runs = it.now?.req?.runs,
                        runs_rate = it.now?.req?.runsRate,
                        runs_str = it.now?.req?.runsStr,
                        balls = it.now?.req?.balls,
                        target_runs = it.now?.req?.targetRuns,
                        target_balls = it.now?.req?.targetBalls
                    ),
                    trail_by_str = it.now?.trail_by_str,
                    lead_by_str = it.now?.lead_by_str
                ),
                weather = MatchWeather(),
                isTestFormat = it.format?.let { format -> format.isTestFormat() }
                    ?: (it.relatedName?.contains("test") == true)
            )

        }
        HomeScoreCards(item)
    } catch (e: Exception) {
        // Catching here means one malformed match, or a failure in the timestamp or timezone
        // helpers, discards every card and not just that match.
        null
    }
}
