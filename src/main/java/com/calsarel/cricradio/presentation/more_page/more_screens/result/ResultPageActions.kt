/*
 * Small adapters that let the results screen start a category, draw one match row and open a
 * match.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.calsarel.cricradio.data.di.dto.result_data_dto.Match
import com.calsarel.cricradio.presentation.global_search.OpenMatchAction

/** Switches the list to the category of [page] and loads its first page. */
internal fun loadPage(viewModel: ResultPageViewModel, page: Int) {
    viewModel.reset(page)
    viewModel.loadNextItems()
}

/**
 * Wraps the match in a one-item list and calls the list's item lambda at index 0 in this scope, so
 * the row is drawn as it is inside the full list.
 */
@Composable
internal fun LazyItemScope.ResultItemContent(match: Match, navController: NavController) =
    ResultScreenItemLambda(listOf(match), navController)(this, 0)

internal fun ResultOpenMatchAction(navController: NavController, matchKey: String?) =
    OpenMatchAction(navController, matchKey ?: "")
