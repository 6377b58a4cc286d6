/*
 * Callable that sets the shared date-search flag to true each time it is invoked.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableState

class ShowDateSearchAction(
    private val showDateSearch: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDateSearch.value = true
    }
}
