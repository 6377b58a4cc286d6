/*
 * Callable that empties the search query through the view model, doing nothing when the current
 * text is already blank.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.State

class ClearSearchQueryAction(
    private val viewModel: GlobalSearchViewModel,
    private val searchQuery: State<String>,
) : () -> Unit {
    override fun invoke() {
        if (searchQuery.value.isNotBlank())
            viewModel.updateSearchQuery("")

    }
}
