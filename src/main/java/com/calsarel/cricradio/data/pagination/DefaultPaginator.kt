/*
 * Loads pages one Item at a time: loadNextItem passes the current key to onRequest, derives the
 * next key from the result, then reports through onSuccess or onError. onLoadUpdated brackets each
 * attempt with true and false. reset rewinds to initialKey.
 */
package com.calsarel.cricradio.data.pagination

import android.util.Log
import com.calsarel.cricradio.domin.pagination.Paginator

class DefaultPaginator<Key,Item : Any>(private val initialKey:Key,
    private val onLoadUpdated:(Boolean)->Unit,
                                 private val onRequest:suspend(nextKey:Key)-> Item?,
                                 private val getNextKey:suspend (Item)->Key,
                                  private val onError:suspend(String)->Unit,
                                  private val onSuccess :suspend (items:Item,newKey:Key)->Unit):Paginator<Key, Item> {

    /**
     * Makes a call that arrives while a request is in flight return at once; it is cleared on both
     * the success and exception paths.
     */
    private var isMakingRequest = false
    private var currentKey = initialKey


            override suspend  fun loadNextItem() {
        try {
            if (isMakingRequest) {
                return
            }
            isMakingRequest = true
            onLoadUpdated(true)
            val result = onRequest(currentKey)
            // Cleared before the null check, so a null result still lets the next call through.
            isMakingRequest = false
            if (result == null) {
                onError("Unknown Error.")
                onLoadUpdated(false)
                return
            }
            val items = result
            // The key only advances after a non-null result, so a failed load retries the same
            // key.
            currentKey = getNextKey(items!!)
            onSuccess(items, currentKey)
            onLoadUpdated(false)
        }
        catch (ex:Exception){
            Log.d("Paginator_Error", "loadNextItem: ${ex.stackTraceToString()}")
            isMakingRequest = false
            onError(ex.message ?: "Unknown Error.")
            onLoadUpdated(false)
        }
    }

    override suspend fun reset() {
        currentKey = initialKey
    }

}
