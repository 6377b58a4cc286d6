package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect

const val MINI_SCORECARD_TAG = "MINI_SCORECARD_TAG"

/**
 * Calls [onRefresh] when the lifecycle resumes and [onClear] when it pauses or the effect is disposed.
 */
@Composable
fun MiniMatchLifecycleHandler(
    onRefresh: () -> Unit,
    onClear: () -> Unit
) {
    LifecycleResumeEffect {
        onRefresh()
        // Must stay the block's last expression, since its result is the cleanup run on pause or
        // disposal.
        onPauseOrDispose {
            onClear()
        }
    }
}
