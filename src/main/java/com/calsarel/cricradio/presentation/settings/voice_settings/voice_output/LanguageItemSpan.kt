/*
 * Lets a per-item span function serve where a lazy grid asks for a span by index: the index is
 * read from items, and the item is passed along with the span scope. An index outside items
 * throws.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class LanguageItemSpan(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
