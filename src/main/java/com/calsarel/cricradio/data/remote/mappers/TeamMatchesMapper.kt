/*
 * Turns a team-matches network response into the home score-card model, producing one
 * HomeScoreCardData for each match in the response data. Each match is read field by field. Its
 * start date becomes a raw timestamp, a short formatted date and a current-timezone time string.
 * Teams a and b each become a TeamData holding two innings. Every nested read uses safe calls, so
 * missing parts give null fields rather than skipped matches, and any thrown exception collapses
 * the result to an empty list.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.team_matches.TeamMatchesResponseDto
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.model.score_cards.Ining
import com.calsarel.cricradio.domin.model.score_cards.TeamData
import com.calsarel.cricradio.domin.utils.extension_functions.convertToCurrentTimezone
import com.calsarel.cricradio.domin.utils.extension_functions.formatTimestamp
import com.calsarel.cricradio.domin.utils.extension_functions.isTestFormat
import com.calsarel.cricradio.domin.utils.extension_functions.matchStatus

fun TeamMatchesResponseDto?.toTeamMatchesResponse(): HomeScoreCards {

    return try {
        // orEmpty turns a null at any step of the chain, including a null receiver, into an empty
        // list, so no cards are produced rather than an error.
        val data = this?.responseData?.result?.data.orEmpty()

        val matchesList = data.map { match ->

            val startDate = match.startDate
            val videoCreated = startDate?.timestamp
            // The raw timestamp goes through toLong before formatTimestamp with showFullDate
            // false, while the unformatted value is kept separately in videoCreated for the
            // timestamp field.
            val matchDate = startDate?.timestamp?.toLong()?.formatTimestamp(
                showFullDate = false
            )
            // This timezone-converted string is what fills matchDataTime below.
            val timeZoomValue =
                startDate?.str?.convertToCurrentTimezone()
            val timeZoomWithValue =
                startDate?.str
            val matchKeyId = match.key
            val seriesName = match.relatedName
            val matchStatus = match.status.matchStatus()
            // A missing format counts as not a Test match.
            val isTestMatch = match.format?.isTestFormat() ?: false

            val team1Info = match.teams?.a
            val team1Name = team1Info?.name
            val team1Logo = team1Info?.logo
            val team1Score = Ining(
                team1Info?.a1Score?.runs,
                team1Info?.a1Score?.overs,
                team1Info?.a1Score?.wickets
            )
            // Despite its name this holds team a's second innings (a2Score), and both Ining
            // objects are built even when team a is absent, with all fields null.
            val team2Score = Ining(
                team1Info?.a2Score?.runs,
                team1Info?.a2Score?.overs,
                team1Info?.a2Score?.wickets
            )
            val team1Data = TeamData(
                teamName = team1Name,
                teamLogo = team1Logo,
                firstIning = team1Score,
                secondIning = team2Score
            )


            val team2Info = match.teams?.b
            val team2Name = team2Info?.name
            val team2Logo = team2Info?.logo
            val team3Score = Ining(
                team2Info?.b1Score?.runs,
                team2Info?.b1Score?.overs,
                team2Info?.b1Score?.wickets
            )
            // Likewise team4Score is team b's second innings, taken from b2Score.
            val team4Score = Ining(
                team2Info?.b2Score?.runs,
                team2Info?.b2Score?.overs,
                team2Info?.b2Score?.wickets
            )
            val team2Data = TeamData(
                teamName = team2Name,
                teamLogo = team2Logo,
                firstIning = team3Score,
                secondIning = team4Score
            )


            val seasonKey = match.season?.key
            val seasonName = match.season?.name
            val team1ShortName = team1Info?.shortName
            val team2ShortName = team2Info?.shortName
            val currentStatus = match.messages?.result


            HomeScoreCardData(
                seasonName = seasonName,
                seasonKey = seasonKey,
                timestamp = videoCreated,
                matchDateString = matchDate,
                matchDataTime = timeZoomValue,
                matchStatus = matchStatus,
                matchRelatedName = seriesName,
                firstTeamData = team1Data,
                secondTeamData = team2Data,
                firstTeamShortName = team1ShortName,
                secondTeamShortName = team2ShortName,
                message = currentStatus,
                key = matchKeyId,
                isTestFormat = isTestMatch

            )
        }
        // Any exception while mapping one match discards every match, so the caller gets either
        // all cards or none.
        HomeScoreCards(matchesList)
    } catch (ex: Exception) {
        HomeScoreCards(scoreCards = emptyList())
    }
}
