/*
 * On a page choice, launches a coroutine in the given scope that stores the chosen index, pauses,
 * then animates the pager to page 1.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageChangeHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val indexDelegate: MutableIntState
) : (Int) -> Unit {
    override fun invoke(pageIndex: Int) {
        scope.launch {
            // Written before the scroll starts, so the stored index already holds the new value
            // when page 1 comes into view.
            indexDelegate.intValue = pageIndex
            delay(50)
            // Always page 1, whatever pageIndex was passed.
            pagerState.animateScrollToPage(1)
        }
    }
}
