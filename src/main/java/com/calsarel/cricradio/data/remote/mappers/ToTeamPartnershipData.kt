/*
 * Maps a team-partnership response into the presentation-layer TeamPartnershipData. It copies the
 * result key and turns each partnership entry into a Partnership. Counts such as balls, fours,
 * sixes and runs become strings, while names, ids, overs and run rate pass through unchanged. A
 * null entry in the list still yields a Partnership, with every field null.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.team_partnership_dto.TeamPartnershipDtoResponse
import com.calsarel.cricradio.presentation.team_partnership_data.Partnership
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipData

fun TeamPartnershipDtoResponse.toTeamPartnershipData(): TeamPartnershipData? {
    // Writes the raw result to standard output on every call, before any mapping happens.
    println("team_partnership_data :: ${this.responseData?.result}")
    // If an exception is thrown while the objects are being built, its stack trace is printed and
    // null is returned instead of a partial result.
    return try {
        // A null responseData or result gives a null key, and a null partnerships list stays null
        // rather than becoming empty. A missing count stays null through the safe call, instead of
        // becoming the text "null".
        TeamPartnershipData(
            key = this.responseData?.result?.key,
            partnerships = this.responseData?.result?.partnerships?.map { partnership ->
                Partnership(
                    balls = partnership?.balls?.toString(),
                    dismissed = partnership?.dismissed,
                    endOver = partnership?.endOver,
                    firstBall = partnership?.firstBall,
                    four = partnership?.four?.toString(),
                    innings = partnership?.innings,
                    lastBall = partnership?.lastBall,
                    match = partnership?.match,
                    oversBalls = partnership?.oversBalls,
                    playerA = partnership?.playerA,
                    playerABalls = partnership?.playerABalls?.toString(),
                    playerAFour = partnership?.playerAFour?.toString(),
                    playerAId = partnership?.playerAId,
                    playerARuns = partnership?.playerARuns?.toString(),
                    playerASix = partnership?.playerASix?.toString(),
                    playerB = partnership?.playerB,
                    playerBBalls = partnership?.playerBBalls?.toString(),
                    playerBFour = partnership?.playerBFour?.toString(),
                    playerBId = partnership?.playerBId,
                    playerBRuns = partnership?.playerBRuns?.toString(),
                    playerBSix = partnership?.playerBSix?.toString(),
                    runRate = partnership?.runRate,
                    runs = partnership?.runs?.toString(),
                    six = partnership?.six?.toString(),
                    startOver = partnership?.startOver,
                    team = partnership?.team,
                )
            }
        )
    } catch (ce: Exception) {
        ce.printStackTrace()
        null
    }
}
