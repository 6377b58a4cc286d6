/*
 * Converts a possibly null ball-by-ball odds response into the domain graph model, filling every
 * missing value with a default. It first reads the odds list, innings, break and team blocks. From
 * these it builds each team's final result, then turns each odds entry into one display point that
 * carries the shared target. Exceptions thrown while building the points or the GraphData produce
 * an empty GraphData(), and the team results built so far are dropped.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.BallByBallsOddsDto
import com.calsarel.cricradio.domin.model.graph.FinalMatchResult
import com.calsarel.cricradio.domin.model.graph.GraphData
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.domin.model.graph.GraphTeamData
import com.calsarel.cricradio.domin.utils.extension_functions.initials
import com.calsarel.cricradio.domin.utils.extension_functions.toFormattedTimeString

/**
 * A null receiver makes every lookup null, so the result gets the names "1st Team" and "2nd Team",
 * scores of "0/0 (0.0)" and an empty display list.
 */
fun BallByBallsOddsDto?.toGraphData(): GraphData {

    val oddGraphList = this?.responseData?.oddGraphList
    val inningsData = this?.responseData?.inningsData
    val breakData = this?.responseData?.breakData
    val teamsData = this?.responseData?.teamsData

    val firstTeam = teamsData?.teams?.firstTeam
    val secondTeam = teamsData?.teams?.secondTeam

    /**
     * Extract scores
     */
    val firstMatchScore =
        oddGraphList?.findLast { it?.battingTeam == "a" }?.matchScore
            ?: "0/0 (0.0)"
    // findLast takes the last matching entry in list order. For example, "b" entries scored "45/2
    // (6.0)" and then "52/2 (7.0)" give "52/2 (7.0)". This value is used only when inningsData has
    // no b_1, or no a_1 for the "a" score above.
    val secondMatchScore =
        oddGraphList?.findLast { it?.battingTeam == "b" }?.matchScore
            ?: "0/0 (0.0)"

    /**
     * Final match result mapping
     */
    val finalMatchResult = FinalMatchResult(
        firstTeam = GraphTeamData(
            teamFullName = firstTeam?.name,
            teamShortName = firstTeam?.shortName ?: "1st Team",
            score = inningsData?.a_1 ?: firstMatchScore
        ),
        secondTeam = GraphTeamData(
            teamFullName = secondTeam?.name,
            teamShortName = secondTeam?.shortName ?: "2nd Team",
            score = inningsData?.b_1 ?: secondMatchScore
        )
    )

    /**
     * Safely compute target
     */
    val target = inningsData?.target

    /**
     * Safely map graph items to display data
     */
    return try {
        // Every entry, including a null one, becomes one point, so the display list keeps the odds
        // list's length and order.
        val displayGraphs = oddGraphList?.map { dto ->
            val battingTeamName = dto?.battingTeamFullName
            // Known teams use their short name; otherwise fall back to the initials of the full name
            val shortName =
                when (battingTeamName) {
                    // The branches are checked in order, so if both teams share a name the first
                    // team's short name wins. A matched team with no short name still falls
                    // through to the initials of the full name.
                    firstTeam?.name -> firstTeam?.shortName
                    secondTeam?.name -> secondTeam?.shortName
                    else -> null
                } ?: battingTeamName.initials("", "")


            // Missing text fields become "", the team code becomes "x", the score becomes "0/0
            // (0.0)" and the ball index becomes "0". The time falls back to "12:00:00 AM" when it
            // is absent or not a whole number. crr, rrr, batsman, wicket name and break stay
            // nullable.
            GraphDisplayData(
                overStr = dto?.overStr ?: "",
                sessionOver = dto?.sessionOver ?: "",
                sessionLay = dto?.sessionLay ?: "",
                sessionBack = dto?.sessionBack ?: "",
                inningLay = dto?.inningLay ?: "",
                inningBack = dto?.inningBack ?: "",
                favTeamFullName = dto?.favTeam ?: "",
                favTeamShortName = dto?.favTeamShortName ?: "",

                favTeam = dto?.favTeam ?: "",
                favLay = dto?.lay ?: "",
                favBack = dto?.back ?: "",

                target = target,
                crr = dto?.crr,
                rrr = dto?.rrr,
                reqRunsStr = dto?.rrrString,

                currentTeam = GraphTeamData(
                    teamFullName = dto?.battingTeamFullName ?: "",
                    teamShortName = shortName,
                    team = dto?.battingTeam ?: "x",
                    score = dto?.matchScore ?: "0/0 (0.0)"
                ),

                time = dto?.time?.toLongOrNull()?.toFormattedTimeString() ?: "12:00:00 AM",
                wicketName = dto?.wicketName,
                outcome = dto?.outcome ?: "",
                batsman = dto?.batsman,
                `break` = dto?.breakX,
                ballIndex = dto?.ballIndex ?: "0"
            )
        } ?: emptyList()

        // breakData is passed through from the response without any change.
        GraphData(
            displayData = displayGraphs,
            finalTeamsResult = finalMatchResult,
            breakData = breakData
        )
    } catch (e: Exception) {
        // The stack trace goes to standard error and the caller receives a default GraphData with
        // no display points.
        e.printStackTrace()
        GraphData()
    }
}
