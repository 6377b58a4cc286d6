/*
 * Draws one finished match in a lazy list. It casts the item at the given index to Match, builds a
 * click action from the match key, and collects the first-innings runs, overs and wickets for
 * sides a and b. It then passes everything to ResultContentComposable, turning an empty result
 * message into null.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.calsarel.cricradio.data.di.dto.result_data_dto.Match

class ResultScreenItemLambda(
    private val items: List<Any>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item in the list must be a Match, because any other type throws ClassCastException
        // here.
        val match = items[index] as Match
        // The action keeps the navController and match key, so a tap on the row opens that match.
        val onMatchClick = ResultOpenMatchAction(
            navController = navController,
            matchKey = match.key
        )
        // If teams, side a or its score is null, all three TeamScores fields come out null instead
        // of throwing.
        val a1Score = match.teams?.a?.a1Score
        val firstScores = TeamScores(
            runs = a1Score?.runs,
            overs = a1Score?.overs,
            wickets = a1Score?.wickets
        )

        val b1Score = match.teams?.b?.b1Score
        val secondScores = TeamScores(
            runs = b1Score?.runs,
            overs = b1Score?.overs,
            wickets = b1Score?.wickets
        )

        println("match_result_page :: $match")
        // The first parameter is left at its default value.
        ResultContentComposable(
            matchName = match.name,
            teamAData = Pair(
                match.teams?.a?.logo,
                match.teams?.a?.name
            ),
            teamBData = Pair(
                match.teams?.b?.logo,
                match.teams?.b?.name
            ),
            matchToss = match.toss?.str,
            matchStartDate = match.startDate?.str,
            matchVenue = match.venue,
            matchResult = match.msgs?.result?.takeIf { it.isNotEmpty() },
            firstTeamScores = firstScores,
            secondTeamScores = secondScores,
            onClick = onMatchClick
        )
    }

}
