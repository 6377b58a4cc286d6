/*
 * Maps the mini scorecard response into MiniScorecardData, copying result fields and run rates and
 * building a combined team-and-inning key. It returns null when there is no result or when mapping
 * throws.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.MiniScorecardResponseDto
import com.calsarel.cricradio.domin.model.live_score_card_data.MiniScorecardData

fun MiniScorecardResponseDto.toMiniScorecardData(): MiniScorecardData? {
    return try {
        // The null check comes first so a missing result gives null rather than an object of
        // nulls. currentTeamInning joins currentTeam and currentInning with an underscore, for
        // example "a" and 1 give "a_1". A null side joins as the text "null", as in "null_null".
        if (responseData?.result == null) null else MiniScorecardData(
            announcement = responseData?.result?.announcement1,
            currentTeamInning = responseData?.result?.settingObj?.currentTeam + "_" + responseData?.result?.settingObj?.currentInning,
            format = responseData?.result?.format,
            key = responseData?.result?.key,
            lastCommentary = responseData?.result?.lastCommentary,
            status = responseData?.result?.status,
            runRate = responseData?.result?.now?.runRate,
            reqRunRate = responseData?.result?.now?.reqRunRate,
            teams = responseData?.result?.teams,
            currentTeam = responseData?.result?.settingObj?.currentTeam,
            currentBattingOrder = responseData?.result?.currentBattingOrder
        )
    }catch (e: Exception){
        // The exception is dropped without logging.
        null
    }
}
