/*
 * Key provider that returns null for every item, whatever is passed in.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
