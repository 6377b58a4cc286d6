/*
 * Adapts an item-based content-type function to an index-based one by looking up the item in items
 * first.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

class ItemContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
