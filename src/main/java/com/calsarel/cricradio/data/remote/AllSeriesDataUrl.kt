/*
 * Builds the address for the paged series listing: invoke copies the base from API_URL, sets a
 * fixed path and appends limit and pageNo as query parameters.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class AllSeriesDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val limit: String,
    private val pageNo: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        // This must run before the path is set, because takeFrom copies the base's own path and
        // would overwrite the one set next.
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/home/getSeries"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("e", "t")
    }
}
