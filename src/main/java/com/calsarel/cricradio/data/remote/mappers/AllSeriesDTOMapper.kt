/*
 * Converts an all-series matches response into the home score card model, so series match lists
 * can be shown with the same cards as the home screen. A single extension function walks the
 * response's match list and builds one HomeScoreCardData per match. The team names, innings, odds,
 * live chase details and format flags are all copied from that match's nested, nullable fields.
 * The cards are wrapped in HomeScoreCards, and null is returned when the list is absent or any
 * step throws.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.AllSeriesMatchesDto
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
 * Keeps the list order. Each score is turned into a String with toString(), so a missing runs,
 * overs or wickets value becomes the text "null" rather than a null field. The wins field is
 * always "0", and weather is always a default MatchWeather. The short name "IND vs AUS" splits
 * into "IND" and "AUS". If the short name has no "vs", both short names get the whole string.
 * isTestFormat uses format when it is present, then falls back to relatedName containing lowercase
 * "test", and otherwise is false.
 */
fun AllSeriesMatchesDto.toAllSeriesCardData(): HomeScoreCards? {
    // Covers the whole mapping, including the timestamp formatting and timezone conversion. If one
    // match throws, the caller gets no cards at all rather than a partial list.
    return try {
        // If responseData, result or matchData is null, the elvis return leaves the function with
        // null. An empty matchData list still gives a HomeScoreCards with an empty list. In the
        // isANull and isBNull flags, a null now makes both flags true, because null differs from
        // both "a" and "b".
        val marketData = this.responseData
            ?.result
            ?.matchData
            ?.map { cricket ->
                HomeScoreCardData(
                    seasonName = cricket.season?.name,
                    seasonKey = cricket.season?.key,
                    timestamp = cricket.startDate?.timestamp,
                    matchDateString = cricket.startDate?.timestamp?.let {
                        // The timestamp is converted to Long and formatted with showFullDate set to
                        // false. The raw value is also kept in timestamp.
                        it.toLong().formatTimestamp(
                            showFullDate = false
                        )
                    },
                    matchDataTime = cricket.startDate?.str?.let { it.convertToCurrentTimezone() },
                    matchVenue = cricket.venue,
                    matchStatus = cricket.status.matchStatus(),
                    matchRelatedName = cricket.relatedName,
                    firstTeamData = TeamData(
                        teamName = cricket.teams?.a?.name,
                        teamLogo = cricket.teams?.a?.logo,
                        firstIning = Ining(
                            cricket.teams?.a?.a1Score?.runs.toString(),
                            cricket.teams?.a?.a1Score?.overs.toString(),
                            cricket.teams?.a?.a1Score?.wickets.toString()
                        ),
                        secondIning = Ining(
                            cricket.teams?.a?.a2Score?.runs.toString(),
                            cricket.teams?.a?.a2Score?.overs.toString(),
                            cricket.teams?.a?.a2Score?.wickets.toString()
                        ),
                        wins = "0"
                    ),
                    secondTeamData = TeamData(
                        teamName = cricket.teams?.b?.name,
                        teamLogo = cricket.teams?.b?.logo,
                        firstIning = Ining(
                            cricket.teams?.b?.a1Score?.runs.toString().toString(),
                            cricket.teams?.b?.a1Score?.overs.toString().toString(),
                            cricket.teams?.b?.a1Score?.wickets.toString().toString()
                        ),
                        secondIning = Ining(
                            cricket.teams?.b?.a2Score?.runs.toString(),
                            cricket.teams?.b?.a2Score?.overs.toString(),
                            cricket.teams?.b?.a2Score?.wickets.toString()
                        ),
                        wins = "0"
                    ),
                    matchOdds = MatchOdds(
                        name = cricket.marketData?.odds?.favouriteTeamOdds?.name,
                        back = cricket.marketData?.odds?.favouriteTeamOdds?.back,
                        lay = cricket.marketData?.odds?.favouriteTeamOdds?.lay
                    ),
                    firstTeamShortName = cricket.shortName?.substringBefore(" vs"),
                    secondTeamShortName = cricket.shortName?.substringAfter("vs "),
                    message = cricket.msgs?.result,
                    toss = cricket.toss?.str,
                    weather = MatchWeather(),
                    key = cricket.key,
                    now = Now(
                        lead_by_str = cricket.now?.leadByStr,
                        req = Req(
                            balls = cricket.now?.req?.balls,
                            req_runs_str_opp = cricket.now?.req?.reqRunsStrOpp,
                            runs = cricket.now?.req?.runs,
                            runs_rate = cricket.now?.req?.runsRate,
                            runs_str = cricket.now?.req?.runsStr,
                            target_balls = cricket.now?.req?.targetBalls,
                            target_runs = cricket.now?.req?.targetRuns
                        ),
                        trail_by_str = cricket.now?.trailByStr
                    ),
                    isANull = cricket.now?.battingTeam != "a",
                    isBNull = cricket.now?.battingTeam != "b",

                    isTestFormat = cricket.format?.isTestFormat() ?: cricket.relatedName?.contains("test") ?: false
                )
            }
            ?: return null

        // Return as HomeScoreCards object
        HomeScoreCards(
            scoreCards = marketData
        )
    } catch (e: Exception) {
        // Any Exception is swallowed here, so callers cannot tell a thrown error apart from a
        // missing match list.
        null
    }
}
