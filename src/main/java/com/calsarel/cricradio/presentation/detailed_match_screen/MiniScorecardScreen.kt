/*
 * Wraps MiniScorecard for the detailed match screen. It passes isLivePage on as isLive and turns a
 * tap into a close request that depends on the pager's current page.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecard
import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecardViewModel

@Composable
fun AnimatedVisibilityScope.MiniScorecardScreen(
    isWicket: Boolean,
    isLivePage: Boolean,
    isTestFormat: Boolean,
    isSuperOver: Boolean,
    miniScorecardViewModel: MiniScorecardViewModel,
    pagerState: PagerState,
    primaryText: String,
    onClose: () -> Unit,
) {
    // The click lambda is remembered per pagerState and reads currentPage at tap time. For
    // example, a tap on page 0 is ignored, while a tap on page 3 calls onClose.
    MiniScorecard(
        primaryText = primaryText,
        isWicket = isWicket,
        isLive = isLivePage,
        isTestFormat = isTestFormat,
        isSuperOver = isSuperOver,
        miniScorecardViewModel = miniScorecardViewModel,
        onClick = remember(pagerState) { { if (pagerState.currentPage != 0) onClose() } },
    )
}
