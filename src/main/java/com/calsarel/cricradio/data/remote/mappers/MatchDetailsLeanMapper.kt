/*
 * Flattens the lean match-details response into MatchDetailsLeanResponse, copying fields
 * one-to-one and translating status through matchStatus. Every read uses safe calls, so a null
 * responseData still yields an object rather than null. In that case all fields are null, and
 * Teams holds A and B with null names and short names.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.match_details_lean_dto.MatchDetailsLeanResponseDto
import com.calsarel.cricradio.domin.model.A
import com.calsarel.cricradio.domin.model.B
import com.calsarel.cricradio.domin.model.MatchDetailsLeanResponse
import com.calsarel.cricradio.domin.model.Teams
import com.calsarel.cricradio.domin.utils.extension_functions.matchStatus

fun MatchDetailsLeanResponseDto.toMatchDetailsLean(): MatchDetailsLeanResponse? {
    return try {


        // Teams, A and B are always built, even when the teams data is absent, so callers get
        // non-null wrappers around possibly null names.
        MatchDetailsLeanResponse(
            currentInning = responseData?.currentInning,
            currentTeam = responseData?.currentTeam,
            currentTeamFullName = responseData?.currentTeamFullName,
            currentTeamShortName = responseData?.currentTeamShortName,
            format = responseData?.format,
            key = responseData?.key,
            message = responseData?.message,
            status = responseData?.status?.let { it.matchStatus() },
            teams = Teams(
                A(
                    name = responseData?.teams?.a?.name,
                    shortName = responseData?.teams?.a?.shortName
                ),
                B(
                    name = responseData?.teams?.b?.name,
                    shortName = responseData?.teams?.b?.shortName
                )
            )
        )
    } catch (e: Exception) {
        // Unlike the other mappers here, this one prints the stack trace before returning null, so
        // failures leave a trace in the logs.
        e.printStackTrace()
        null
    }
}
