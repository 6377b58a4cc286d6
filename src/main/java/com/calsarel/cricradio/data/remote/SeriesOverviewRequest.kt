/*
 * Points a request at the series overview endpoint for one series key, followed by a c flag;
 * unlike the series info request it sends no e flag.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class SeriesOverviewRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/series/overview"
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("c", "t")
    }
}
