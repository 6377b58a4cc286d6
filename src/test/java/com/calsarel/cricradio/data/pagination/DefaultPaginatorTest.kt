/*
 * Checks the order of DefaultPaginator's callbacks when a request fails and the next one succeeds.
 */
package com.calsarel.cricradio.data.pagination

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page request that throws ends that load with an error, so the next load still runs. */
@RunWith(RobolectricTestRunner::class)
class DefaultPaginatorTest {
    @Test
    fun failedLoadReportsItsErrorAndTheNextLoadRuns() = runBlocking {
        val events = mutableListOf<String>()
        var offline = true
        val paginator = DefaultPaginator(
            initialKey = 1,
            onLoadUpdated = { events += "loading $it" },
            onRequest = { page -> if (offline) throw IOException("offline") else listOf("match $page") },
            getNextKey = { 2 },
            onError = { events += "error $it" },
            onSuccess = { items, key -> events += "$items next $key" }
        )
        paginator.loadNextItem()
        offline = false
        paginator.loadNextItem()
        // Trace: the first load reports loading, then the exception's message, then not loading.
        // The second load, still on key 1, reports [match 1] with next key 2 between its own
        // loading true and false.
        assertEquals(listOf("loading true", "error offline", "loading false", "loading true", "[match 1] next 2", "loading false"), events)
    }
}
