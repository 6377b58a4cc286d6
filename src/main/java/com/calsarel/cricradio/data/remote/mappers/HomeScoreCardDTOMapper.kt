/*
 * Converts a score-card API response into the home screen's list of cards, with one
 * HomeScoreCardData per entry in responseData.result. Each entry copies team names, logos, two
 * innings per side, odds, toss, weather and venue. Timestamps, status and format go through shared
 * extension helpers. The whole list is built inside a single try, so one failing entry makes the
 * entire result null rather than a partial list.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.home_score_card.ScoreCardDto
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
 * Returns null instead of throwing, so callers must treat null as a mapping failure.
 */
fun ScoreCardDto.toHomeScoreCardData(): HomeScoreCards? {
    return try {
        // Entries keep the order of responseData.result, and an empty result list gives a
        // HomeScoreCards with an empty list, not null.
        HomeScoreCards(
            scoreCards = responseData.result.map { result ->
                val isTeamABatting = result.now?.batting_team == "a"
                // Both flags compare batting_team exactly with "a" and "b". When now is null or
                // holds any other value, both are false, so isANull and isBNull both come out
                // true. For example, batting_team "a" gives isANull false and isBNull true.
                val isTeamBBatting = result.now?.batting_team == "b"
                // A missing score turns into the string "null", because nullable toString gives
                // "null". isSuperOver counts only when it parses to 1 or more; null or non-numeric
                // means false. A short name like "IND vs AUS" splits into "IND" and "AUS". Without
                // " vs" or "vs ", each side gets the whole string. An unparseable timestamp is
                // formatted as 0L.
                HomeScoreCardData(
                    seasonName = result.season.name,
                    seasonKey = result.season.key,
                    timestamp = result.start_date.timestamp,
                    matchDateString = (result.start_date.timestamp.toLongOrNull() ?: 0L).formatTimestamp(false),
                    matchDataTime = result.start_date.str.convertToCurrentTimezone(),
                    matchVenue = result.venue,
                    matchStatus = result.status.matchStatus(),
                    currentBattingOrder = result.currentBattingOrder,
                    matchRelatedName = result.related_name,
                    isSuperOver = result.isSuperOver?.toIntOrNull() ?: 0 >= 1,
                    key = result.key,
                    firstTeamData = TeamData(
                        result.teams.a.name, result.teams.a.logo,
                        Ining(
                            result.teams.a.a_1_score?.runs.toString(),
                            result.teams.a.a_1_score?.overs.toString(),
                            result.teams.a.a_1_score?.wickets.toString()
                        ),
                        Ining(
                            result.teams.a.a_2_score?.runs.toString(),
                            result.teams.a.a_2_score?.overs.toString(),
                            result.teams.a.a_2_score?.wickets.toString()
                        ),
                        result.teams.a.wins
                    ),
                    secondTeamData = TeamData(
                        result.teams.b.name, result.teams.b.logo,
                        Ining(
                            result.teams.b.b_1_score?.runs.toString(),
                            result.teams.b.b_1_score?.overs.toString(),
                            result.teams.b.b_1_score?.wickets.toString()
                        ),
                        Ining(
                            result.teams.b.b_2_score?.runs.toString(),
                            result.teams.b.b_2_score?.overs.toString(),
                            result.teams.b.b_2_score?.wickets.toString()
                        ),
                        result.teams.b.wins
                    ),
                    matchOdds = MatchOdds(
                        result.favouriteTeamOdds.name,
                        result.favouriteTeamOdds.back.toString(),
                        result.favouriteTeamOdds.shortName,
                        result.favouriteTeamOdds.lay.toString()
                    ),
                    firstTeamShortName = result.short_name?.substringBefore(" vs"),
                    secondTeamShortName = result.short_name?.substringAfter("vs "),
                    message = result.msgs?.result,
                    toss = result.toss.str,
                    weather = MatchWeather(
                        location = result.weather?.location,
                        temperature = result.weather?.temp_c.toString(),
                        rainChance = result.weather?.chance_of_rain.toString(),
                        weatherCode = result.weather?.condition?.code.toString(),
                        weatherName = result.weather?.condition?.text,
                        weatherIconUrl = result.weather?.condition?.icon

                    ),
                    now = result.now,
                    isANull = !isTeamABatting,
                    isBNull = !isTeamBBatting,
                    isTestFormat = if (result.format != null) {
                        // When the response carries a format, it alone decides test status and
                        // related_name is ignored.
                        result.format.isTestFormat()
                    } else {
                        // This fallback check is case-sensitive, so only the lowercase substring
                        // "test" counts. A null related_name gives false.
                        result.related_name?.contains("test") == true
                    }

                )
            }
        )
    } catch (e: Exception) {
        // The exception is dropped without logging, so a malformed field anywhere in any entry
        // shows up only as a null result.
        null
    }
}
