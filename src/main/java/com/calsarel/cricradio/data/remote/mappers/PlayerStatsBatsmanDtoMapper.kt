/*
 * Converts a batting stats response into the domain model by reading responseData.result.batting
 * and copying each field, renaming dots to dotBalls, legbye to legByeRuns and bye to byeRuns. A
 * missing level on that path gives a model with every field null, not a null result.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto.BatsmanStatsResponseDto
import com.calsarel.cricradio.domin.model.batsman_stats_response.PlayerStatsBatsmanResponse

fun BatsmanStatsResponseDto.toBatsmanStatsResponse(): PlayerStatsBatsmanResponse? {
    val result = responseData?.result
    val batting = result?.batting

    return try {
        PlayerStatsBatsmanResponse(
            ones = batting?.ones,
            twos = batting?.twos,
            dotBalls = batting?.dots,
            tillFirstBreak = batting?.tillFirstBreak,
            legByeRuns = batting?.legbye,
            byeRuns = batting?.bye,
            runs = batting?.runs,
            balls = batting?.balls,
            fours = batting?.fours,
            sixes = batting?.sixes,
            strikeRate = batting?.strikeRate
        )
    } catch (e: Exception) {
        // Any exception thrown while building the model is printed and swallowed, so callers get
        // null instead.
        e.printStackTrace()
        null
    }
}
