package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

/**
 * Adapts a span function that takes a grid item into the index-based form lazy grids call,
 * resolving the index against items and passing the span scope through unchanged.
 */
class ItemSpanLambda(
    private val span: (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, Any) -> androidx.compose.foundation.lazy.grid.GridItemSpan,
    private val items: List<Any>
) : (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, Int) -> androidx.compose.foundation.lazy.grid.GridItemSpan {
    /**
     * For index 2 this returns span(scope, items[2]); an index outside items throws before span
     * runs.
     */
    override fun invoke(
        scope: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope,
        index: Int
    ) = span(scope, items[index])
}
