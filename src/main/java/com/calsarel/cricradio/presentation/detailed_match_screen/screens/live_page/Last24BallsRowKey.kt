/*
 * Adapts a per-item key function to index lookup by calling it on items[index].
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

class Last24BallsRowKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
