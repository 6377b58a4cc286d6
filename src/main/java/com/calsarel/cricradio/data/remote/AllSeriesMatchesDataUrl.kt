/*
 * Builds the paged match-list address for one series, adding the series key to the limit and
 * pageNo paging values.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class AllSeriesMatchesDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val limit: String,
    private val pageNo: String,
    private val key: String,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Query pairs go onto requestBuilder's URL rather than onto url, so they appear in the built
     * address only when url is that same builder's URL.
     */
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/series/matchList"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("e", "t")
    }
}
