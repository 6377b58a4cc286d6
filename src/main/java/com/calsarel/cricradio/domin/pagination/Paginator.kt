/*
 * A paging contract over Key and non-null Item types, with two suspending calls.
 */
package com.calsarel.cricradio.domin.pagination

interface Paginator<Key, Item : Any> {
    suspend fun loadNextItem()
    suspend fun reset()
}
