/*
 * Maps a grid index to the key computed from the item at that index, and an index outside items
 * throws.
 */
package com.calsarel.cricradio.presentation.global_search

private class ItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
