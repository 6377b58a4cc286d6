/*
 * Points a request at the series stats endpoint under API_URL. It passes playerType, statType and
 * key as query parameters with a fixed c=t pair, and sets no body or headers.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class SeriesRecordsUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val playerType: String,
    private val statType: String,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/series/stats"
        // Values are passed through unchanged, and empty strings are not checked.
        requestBuilder.parameter("playerType", playerType)
        requestBuilder.parameter("statType", statType)
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("key", key)
    }
}
