/*
 * Maps a pager index to the page body of the detailed match screen, using one index table for a
 * finished match, one for a live match and one for a match not yet started. The caller supplies
 * every value any page might need, and each page call takes only the subset it uses. The live
 * table matches the finished one except at index 0 and in passing isSuperOver. The not-started
 * table fills only index 0. Nothing is kept here, so each recomposition reads the flags and the
 * page index again.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page.OversPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page.ProbabilityPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page.MatchHighlightsPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.MatchInfoPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.LiveMatchPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.result_page.ResultPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.ScorecardPage

/**
 * Picks the page body for a pager index from the match state. Indices outside 0..5 render nothing.
 */
@Composable
fun PagerScope.DetailedMatchPagerContent(
    page: Int,
    isMatchComplete: Boolean,
    teamA: String,
    teamB: String,
    navController: NavController,
    isTestFormat: Boolean,
    startDate: String,
    battingTeam: String,
    endDate: String,
    teamsPair: TeamsPair,
    isMatchStarted: Boolean,
    commentaryData: CommentaryData,
    isSuperOver: Boolean,
    superOverInnings: Teams?,
    isMatchNotStarted: Boolean,
    matchDataResponse: DetailedMatchDataState,
    matchKey: String,
) {
    // The three state checks are independent, not else-if: callers must keep at most one flag
    // true, or two pages compose at the same index.
    if (isMatchComplete) {
        // Order: 0 result, 1 info, 2 scorecard, 3 probability, 4 overs, 5 highlights.
        when (page) {
            // For a finished match, index 0 gets the full match response and the match key; the
            // live branch passes the same response to LiveMatchPage instead.
            0 -> ResultPage(
                matchDataResponse = matchDataResponse,
                teamA = teamA,
                teamB = teamB,
                matchKey = matchKey,
                navController = navController,
                isTestFormat = isTestFormat
            )
            // The info page takes only the start date and the controller, here and in both other
            // branches.
            1 -> MatchInfoPage(
                startDate = startDate,
                navController = navController
            )
            // isSuperOver is not passed here, so ScorecardPage falls back to its default for a
            // finished match.
            2 -> ScorecardPage(
                teamA = teamA,
                teamB = teamB,
                battingTeam = battingTeam,
                matchKey = matchKey,
                isTestFormat = isTestFormat,
                navController = navController
            )
            // Finished matches pass isResultVisible = false and no isSuperOver; the live branch
            // below passes both.
            3 -> ProbabilityPage(
                teamA = teamA,
                teamB = teamB,
                battingTeam = battingTeam,
                startDate = startDate,
                endDate = endDate,
                isLive = false,
                isTestFormat = isTestFormat
            )
            // Like the scorecard above, the overs page gets no isSuperOver for a finished match.
            4 -> OversPage(
                teamA = teamA,
                teamB = teamB,
                battingTeam = battingTeam,
                isTestFormat = isTestFormat
            )
            // Highlights get the same three arguments in the live branch too, so they never see
            // isSuperOver.
            5 -> MatchHighlightsPage(
                teamsPair = teamsPair,
                battingTeam = battingTeam,
                isTestFormat = isTestFormat,
            )
        }
    }
    // Same order as the completed branch, with the live view at 0 instead of the result. Only this
    // branch forwards isSuperOver.
    if (isMatchStarted) {
        when (page) {
            // superOverInnings is passed as the mini scorecard teams and may be null. The live
            // page is also the only one that receives the commentary data.
            0 -> LiveMatchPage(
                navController = navController,
                response = matchDataResponse,
                commentaryData = commentaryData,
                matchKey = matchKey,
                isTestFormat = isTestFormat,
                isSuperOver = isSuperOver,
                miniScorecardTeams = superOverInnings,
            )
            1 -> MatchInfoPage(
                startDate = startDate,
                navController = navController
            )
            2 -> ScorecardPage(
                teamA = teamA,
                teamB = teamB,
                battingTeam = battingTeam,
                matchKey = matchKey,
                isTestFormat = isTestFormat,
                isSuperOver = isSuperOver,
                navController = navController
            )
            // isLive is true here and false in the finished branch; apart from isSuperOver, that
            // is the only difference between the two calls.
            3 -> ProbabilityPage(
                teamA = teamA,
                teamB = teamB,
                battingTeam = battingTeam,
                startDate = startDate,
                endDate = endDate,
                isLive = true,
                isTestFormat = isTestFormat,
                isSuperOver = isSuperOver
            )
            4 -> OversPage(
                teamA = teamA,
                teamB = teamB,
                battingTeam = battingTeam,
                isTestFormat = isTestFormat,
                isSuperOver = isSuperOver
            )
            5 -> MatchHighlightsPage(
                teamsPair = teamsPair,
                battingTeam = battingTeam,
                isTestFormat = isTestFormat,
            )
        }
    }
    // Before the match starts only page 0 has content; any other index renders an empty page.
    if (isMatchNotStarted) {
        when (page) {
            // Info sits at index 0 before the start and at index 1 once the match is live or
            // finished, so the same tab index shows a different page as the match state moves on.
            0 -> {
                MatchInfoPage(
                    startDate = startDate,
                    navController = navController
                )
            }
        }
    }
}
