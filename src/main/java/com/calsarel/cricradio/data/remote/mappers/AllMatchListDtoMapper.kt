/*
 * Converts the match-list response into the home score-card model. Each entry of the result list
 * becomes one HomeScoreCardData, built from its season, start time, venue, status, both teams'
 * innings, favourite-team odds, short names, messages and required-run data. The list is then
 * wrapped in HomeScoreCards. The whole conversion runs inside a try block, so any exception, or a
 * missing response body or result list, yields null rather than a partial list.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.home_score_card.Now
import com.calsarel.cricradio.data.di.dto.home_score_card.Req
import com.calsarel.cricradio.data.di.dto.match_list_dto.MatchListDto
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

fun MatchListDto.toAllSeriesCardData(): HomeScoreCards? {
    val mapper = this
    try {
        val scoreCardDataList = mapper.responseData?.result?.map {

            // True only when the current batting side is exactly "a". A missing now block or any
            // other value leaves both flags false, and they are stored negated as isANull and
            // isBNull further down.
            val teamWonCheckerTeamA = it.now?.battingTeam== "a"
            val teamWonCheckerTeamB = it.now?.battingTeam== "b"
            val matchId = it.key
            val seriesName = it.season?.name
            val serieskey = it.season?.key

            val timeStamp = it.startDate?.timestamp
            // The raw timestamp is kept as timestamp, while this copy formatted with
            // formatTimestamp(false) goes into matchDateString. Both are null when startDate or
            // its timestamp is missing.
            val convertedTS = it.startDate?.timestamp?.let { ts -> ts.toLong().formatTimestamp(false) }
            val currentTimeZoneStr = it.startDate?.str?.let { dt -> dt.convertToCurrentTimezone() }
            val currentTimeZoneStrUnmodified = it.startDate?.str

            val matchVenue = it.venue
            val matchStatus = it.status.matchStatus()
            val matchType = it.relatedName


            // Each score field is converted with toString() on a nullable receiver, so a missing
            // score or field becomes the text "null" rather than a null value. Code that shows
            // runs, overs or wickets must treat that string as absent.
            val dataTeam1 = TeamData(
                teamName = it.teams?.a?.name,
                teamLogo = it.teams?.a?.logo,
                firstIning = Ining(
                    runs = it.teams?.a?.a1Score?.runs.toString(),
                    overs = it.teams?.a?.a1Score?.overs.toString(),
                    wickets= it.teams?.a?.a1Score?.wickets.toString(),
                ),
                secondIning = Ining(
                    runs = it.teams?.a?.a2Score?.runs.toString(),
                    overs = it.teams?.a?.a2Score?.overs.toString(),
                    wickets= it.teams?.a?.a2Score?.wickets.toString(),
                ),
                wins = it.teams?.a?.seriesWins
            )

            // Mirrors team A, reading team b's b1Score and b2Score innings, with the same "null"
            // text for missing values.
            val dataTeam2 = TeamData(
                teamName = it.teams?.b?.name,
                teamLogo = it.teams?.b?.logo,
                firstIning = Ining(
                    runs = it.teams?.b?.b1Score?.runs.toString(),
                    overs = it.teams?.b?.b1Score?.overs.toString(),
                    wickets= it.teams?.b?.b1Score?.wickets.toString(),
                ),
                secondIning = Ining(
                    runs = it.teams?.b?.b2Score?.runs.toString(),
                    overs = it.teams?.b?.b2Score?.overs.toString(),
                    wickets= it.teams?.b?.b2Score?.wickets.toString(),
                ),
                wins = it.teams?.b?.seriesWins
            )
            // Only the favourite team's odds are kept; name, back and lay are each null when
            // marketData or odds is missing.
            val matchTradeOdds = MatchOdds(
                name = it.marketData?.odds?.favouriteTeamOdds?.name,
                back = it.marketData?.odds?.favouriteTeamOdds?.back,
                lay = it.marketData?.odds?.favouriteTeamOdds?.lay
            )

            // For a short name such as "IND vs AUS", team1 becomes "IND" and team2 becomes "AUS".
            // If neither delimiter is present, both substring calls return the whole short name,
            // so both teams get the same text.
            val team1 = it.shortName?.substringBefore(" vs")
            val team2 = it.shortName?.substringAfter("vs ")
            val message = it.msgs?.result
            val tossMsg = it.toss?.str
            // Weather is always a default MatchWeather; nothing from the response fills it.
            val weather = MatchWeather()

            // Required-run values are copied field by field into the dto-package Req and Now
            // types. From the now block, only lead, trail and required-run data reach the card.
            val reqData = Req(
                balls = it.now?.req?.balls,
                req_runs_str_opp = it.now?.req?.reqRunsStrOpp,
                runs = it.now?.req?.runs,
                runs_rate = it.now?.req?.runsRate,
                runs_str = it.now?.req?.runsStr,
                target_balls = it.now?.req?.targetBalls,
                target_runs = it.now?.req?.targetRuns
            )
            val nowData = Now(
                lead_by_str = it.now?.leadByStr,
                req = reqData,
                trail_by_str = it.now?.trailByStr
            )
            // When format is present, the test-format flag comes from isTestFormat() on it.
            // Otherwise it falls back to a case-sensitive check for "test" in relatedName, and is
            // false when relatedName is null. Both branches pass otherwise identical values, so a
            // new card field must be added to both.
            it.format?.let { formatData ->
                HomeScoreCardData(
                    seasonName = seriesName,
                    seasonKey = serieskey,
                    timestamp = timeStamp,
                    matchDateString = convertedTS,
                    matchDataTime = currentTimeZoneStr,
                    matchVenue = matchVenue,
                    matchStatus = matchStatus,
                    matchRelatedName = matchType,
                    firstTeamData = dataTeam1,
                    secondTeamData = dataTeam2,
                    matchOdds = matchTradeOdds,
                    firstTeamShortName = team1,
                    secondTeamShortName = team2,
                    message = message,
                    toss = tossMsg,
                    weather = weather,
                    key = matchId,
                    now = nowData,
                    isANull = !teamWonCheckerTeamA,
                    isBNull = !teamWonCheckerTeamB,
                    isTestFormat = formatData.isTestFormat()
                )
            } ?: HomeScoreCardData(
                seasonName = seriesName,
                seasonKey = serieskey,
                timestamp = timeStamp,
                matchDateString = convertedTS,
                matchDataTime = currentTimeZoneStr,
                matchVenue = matchVenue,
                matchStatus = matchStatus,
                matchRelatedName = matchType,
                firstTeamData = dataTeam1,
                secondTeamData = dataTeam2,
                matchOdds = matchTradeOdds,
                firstTeamShortName = team1,
                secondTeamShortName = team2,
                message = message,
                toss = tossMsg,
                weather = weather,
                key = matchId,
                now = nowData,
                isANull = !teamWonCheckerTeamA,
                isBNull = !teamWonCheckerTeamB,
                isTestFormat = it.relatedName?.contains("test") ?: false,
            )

        } ?: return null
        // Reached only when the result list exists; an empty list gives a HomeScoreCards with no
        // cards, not null.
        return HomeScoreCards(scoreCardDataList)
    } catch (e: Exception) {
        // Any exception discards every entry, including ones already mapped.
        return null
    }
}
