/*
 * Sends the pager back to its first page with an animated scroll.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageResetHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        // Launched in a coroutine because the scroll suspends.
        scope.launch { pagerState.animateScrollToPage(0) }
    }
}
