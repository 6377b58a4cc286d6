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

/**
 * Returns null when the response has no result list, or when mapping any single match throws, so
 * one bad entry drops the whole list.
 */
fun MatchListDto.toAllSeriesCardData(): HomeScoreCards? {
    val mapper = this
    try {
        val scoreCardDataList = mapper.responseData?.result?.map {

            // If now or battingTeam is null, both checks are false, so isFirstBatted and
            // isSelected below both end up true.
            val teamWonCheckerTeamA = it.now?.battingTeam== "a"
            val teamWonCheckerTeamB = it.now?.battingTeam== "b"
            val matchId = it.key
            val seriesName = it.season?.name
            val serieskey = it.season?.key

            val timeStamp = it.startDate?.timestamp
            // The timestamp is passed as a Long, and the raw value is kept separately in
            // timeStamp.
            val convertedTS = it.startDate?.timestamp?.let { ts -> formatTimestamp(ts.toLong(),false) }
            val currentTimeZoneStr = it.startDate?.str?.let { dt -> convertToCurrentTimezone(dt) }
            // The unconverted date string is kept alongside the timezone-converted one.
            val currentTimeZoneStrUnmodified = it.startDate?.str

            val matchVenue = it.venue
            val matchStatus = matchStatus(it.status)
            val matchType = it.relatedName


            val dataTeam1 = TeamData(
                teamName = it.teams?.a?.name,
                teamImage = it.teams?.a?.logo,
                firstInning = Ining(
                    runs = it.teams?.a?.a1Score?.runs.toString(),
                    overs = it.teams?.a?.a1Score?.overs.toString(),
                    wickets= it.teams?.a?.a1Score?.wickets.toString(),
                ),
                secondInning = Ining(
                    runs = it.teams?.a?.a2Score?.runs.toString(),
                    overs = it.teams?.a?.a2Score?.overs.toString(),
                    wickets= it.teams?.a?.a2Score?.wickets.toString(),
                ),
                seriesWins = it.teams?.a?.seriesWins
            )

            val dataTeam2 = TeamData(
                teamName = it.teams?.b?.name,
                teamImage = it.teams?.b?.logo,
                firstInning = Ining(
                    runs = it.teams?.b?.b1Score?.runs.toString(),
                    overs = it.teams?.b?.b1Score?.overs.toString(),
                    wickets= it.teams?.b?.b1Score?.wickets.toString(),
                ),
                secondInning = Ining(
                    runs = it.teams?.b?.b2Score?.runs.toString(),
                    overs = it.teams?.b?.b2Score?.overs.toString(),
                    wickets= it.teams?.b?.b2Score?.wickets.toString(),
                ),
                seriesWins = it.teams?.b?.seriesWins
            )
            val matchTradeOdds = MatchOdds(
                teamName = it.marketData?.odds?.favouriteTeamOdds?.name,
                back = it.marketData?.odds?.favouriteTeamOdds?.back,
                lay = it.marketData?.odds?.favouriteTeamOdds?.lay
            )

            // substringBefore and substringAfter return the whole string when the delimiter is
            // missing, so without "vs" both names get the full shortName. For example, "IND vs
            // AUS" gives "IND" and "AUS".
            val team1 = it.shortName?.substringBefore(" vs")
            val team2 = it.shortName?.substringAfter("vs ")
            val message = it.msgs?.result
            val tossMsg = it.toss?.str
            // Weather is always the default MatchWeather, with nothing taken from the response.
            val weather = MatchWeather()

            val reqData = Req(
                balls = it.now?.req?.balls,
                reqRunsStrOpp = it.now?.req?.reqRunsStrOpp,
                runs = it.now?.req?.runs,
                runsRate = it.now?.req?.runsRate,
                runsStr = it.now?.req?.runsStr,
                targetBalls = it.now?.req?.targetBalls,
                targetRuns = it.now?.req?.targetRuns
            )
            val nowData = Now(
                leadbyStr = it.now?.leadByStr,
                req = reqData,
                trailbyStr= it.now?.trailByStr
            )
            // Both branches build the same card except isTestMatch. Without a format, it falls
            // back to a case-sensitive check for "test" in relatedName.
            it.format?.let { formatData ->
                HomeScoreCardData(
                    seriesName = seriesName,
                    seriesKey = serieskey,
                    timeStamp = timeStamp,
                    startTime = convertedTS,
                    startDate = currentTimeZoneStr,
                    startDateUnmodified = currentTimeZoneStrUnmodified,
                    matchVenue = matchVenue,
                    matchStatus = matchStatus,
                    matchType = matchType,
                    firstBatData = dataTeam1,
                    secondBatData = dataTeam2,
                    marketData = matchTradeOdds,
                    team1Name = team1,
                    team2Name = team2,
                    message = message,
                    tossMsg = tossMsg,
                    weather = weather,
                    matchKey = matchId,
                    now = nowData,
                    isFirstBatted = !teamWonCheckerTeamA,
                    isSelected = !teamWonCheckerTeamB,
                    isTestMatch = isTestFormat(formatData)
                )
            } ?: HomeScoreCardData(
                seriesName = seriesName,
                seriesKey = serieskey,
                timeStamp = timeStamp,
                startTime = convertedTS,
                startDate = currentTimeZoneStr,
                startDateUnmodified = currentTimeZoneStrUnmodified,
                matchVenue = matchVenue,
                matchStatus = matchStatus,
                matchType = matchType,
                firstBatData = dataTeam1,
                secondBatData = dataTeam2,
                marketData = matchTradeOdds,
                team1Name = team1,
                team2Name = team2,
                message = message,
                tossMsg = tossMsg,
                weather = weather,
                matchKey = matchId,
                now = nowData,
                isFirstBatted = !teamWonCheckerTeamA,
                isSelected = !teamWonCheckerTeamB,
                isTestMatch = it.relatedName?.contains("test") ?: false,
            )

        } ?: return null
        // There is one card per result entry, in response order.
        return HomeScoreCards(scoreCardDataList)
    } catch (e: Exception) {
        return null
    }
}
