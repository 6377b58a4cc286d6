/*
 * Converts a bowling stats response into the domain model by reading responseData.result.bowling
 * and copying its fields, renaming noBall to noBalls, dots to dotBalls, legBye to legByeRuns and
 * bye to byeRuns. If any level of that path is missing, every field of the model is null rather
 * than the model itself.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto.BowlerStatsResponseDto
import com.calsarel.cricradio.domin.model.bowler_stats_response.PlayerStatsBowlerResponse

fun BowlerStatsResponseDto.toBowlerStatsResponse(): PlayerStatsBowlerResponse? {
    val result = responseData?.result
    val bowling = result?.bowling

    return try {
        PlayerStatsBowlerResponse(
            fours = bowling?.fours,
            sixes = bowling?.sixes,
            wide = bowling?.wide,
            noBalls = bowling?.noBall,
            dotBalls = bowling?.dots,
            legByeRuns = bowling?.legBye,
            byeRuns = bowling?.bye,
            maidenOvers = bowling?.maidenOvers,
            wickets = bowling?.wickets,
            runs = bowling?.runs,
            overs = bowling?.overs,
            extras = bowling?.extras,
            economy = bowling?.economy
        )
    } catch (e: Exception) {
        // A failure while constructing the model is printed and reported to the caller as null.
        e.printStackTrace()
        null
    }
}
