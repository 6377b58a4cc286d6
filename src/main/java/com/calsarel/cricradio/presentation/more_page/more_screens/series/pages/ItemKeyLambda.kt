/*
 * Turns a per-item key function into a per-index one by reading items at that index.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
