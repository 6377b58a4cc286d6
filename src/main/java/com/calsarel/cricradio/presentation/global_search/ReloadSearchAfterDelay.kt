/*
 * Waits 750 ms, resets the view model, waits another 750 ms, then loads the next items.
 */
package com.calsarel.cricradio.presentation.global_search

import kotlinx.coroutines.delay

suspend fun reloadSearchAfterDelay(viewModel: GlobalSearchViewModel) {
    delay(750)
    viewModel.reset()
    delay(750)
    viewModel.loadNextItems()
}
