/*
 * Points a request at the series overview-matches endpoint under API_URL and adds key and format
 * as query parameters, plus a fixed c=t pair.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class SeriesOverviewForFormatUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String,
    private val format: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/series/overview-matches"
        // Each parameter call appends, so one invoke adds each name exactly once.
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("format", format)
        requestBuilder.parameter("c", "t")
    }
}
