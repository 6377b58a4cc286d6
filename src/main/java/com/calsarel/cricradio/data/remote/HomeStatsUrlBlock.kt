/*
 * Builds the paged stats request under API_URL, with an optional tag filter that is sent only when
 * it is non-null.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class HomeStatsUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val limit: Int,
    private val page: Int,
    private val tag: String?
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/stats"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("limit", limit)
        // The page argument goes out under the name "pageNo", so page=2 yields pageNo=2;
        // HomeNewsUrlBlock sends the same value as "page".
        requestBuilder.parameter("pageNo", page)
        if (tag != null) requestBuilder.parameter("tag", tag)
        requestBuilder.parameter("e", "t")
    }
}
