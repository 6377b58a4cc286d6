/*
 * Fills a bottom sheet with the probability-alert view for one match by turning the match's
 * nullable team names, key and odds into the values that view takes.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.calsarel.cricradio.data.di.dto.home_score_card.FavouriteTeamOdds
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbabilityAlertComposable
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.AlarmTeamInfo

@Composable
fun ColumnScope.MatchLiveDateVenueSheetContent(
    matchData: HomeScoreCardData,
    firstTeamShortName: String?,
    secondTeamShortName: String?,
    probAlertsViewModel: ProbAlertsViewModel,
    showRunAlarmBS: Boolean
) {
    // Missing team names, short names and match key become empty strings. The odds fields stay
    // nullable, so a match with no odds yields a FavouriteTeamOdds holding three nulls. The last,
    // positional argument is passed as null.
    ProbabilityAlertComposable(
        teamAPair = AlarmTeamInfo(matchData.firstTeamData?.teamName ?: "", firstTeamShortName ?: ""),
        teamBPair = AlarmTeamInfo(matchData.secondTeamData?.teamName ?: "", secondTeamShortName ?: ""),
        matchKey = matchData.key ?: "",
        favTeamOdds = FavouriteTeamOdds(matchData.matchOdds?.back, matchData.matchOdds?.lay, matchData.matchOdds?.name),
        viewModel = probAlertsViewModel,
        showRunAlarmBS = showRunAlarmBS,
        null
    )
}
