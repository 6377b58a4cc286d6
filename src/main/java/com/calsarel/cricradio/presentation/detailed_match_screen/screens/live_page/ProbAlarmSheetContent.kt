/*
 * Holds the match and team details that the probability alert sheet needs and, when invoked,
 * passes them to ProbabilityAlertComposable. Each team becomes an AlarmTeamInfo that pairs its
 * full and short names. The favourite team odds are read from the match state at call time, so the
 * sheet shows whatever the state holds at each composition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.calsarel.cricradio.data.di.dto.detailed_match_data.DetailMarketRate
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbabilityAlertComposable
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.AlarmTeamInfo
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState

/**
 * The view model and the detail market rate pass through unchanged. Only the names, the match key
 * and the odds are transformed.
 */
class ProbAlarmSheetContent(private val teamA : String?, private val firstTeamShortName : String?,
                            private val teamB : String?,private val secondTeamShortName : String?,
                            private val response: DetailedMatchDataState,private val matchKey: String?,
                            private val probAlertsViewModel: ProbAlertsViewModel,private val detailMarketRate: DetailMarketRate?) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Null team names and short names become empty strings before reaching AlarmTeamInfo.
        // marketRate is null if any link in the chain is missing. showRunAlarmBS is always passed
        // as true, whatever marketRate holds.
        ProbabilityAlertComposable(
            AlarmTeamInfo(fullName= teamA ?: "", shortName= firstTeamShortName ?: ""),
            AlarmTeamInfo(fullName= teamB ?: "", shortName= secondTeamShortName ?: ""),
            matchKey = matchKey ?: "", favTeamOdds = response.fullMatchDetails?.marketData?.odds?.favouriteTeamOdds,
            viewModel = probAlertsViewModel, showRunAlarmBS = true,
            detailMarketRate = detailMarketRate)
    }
}
