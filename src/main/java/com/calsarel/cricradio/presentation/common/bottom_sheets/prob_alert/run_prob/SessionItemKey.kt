/*
 * Adapts an (index, item) key function to an index-only one, fetching the item from items by
 * index.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob

class SessionItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(
        index: Int
    ): Any {
        return key(index, items[index])
    }

}
