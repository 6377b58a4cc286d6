/*
 * Builds the match analysis address for a single match, identified by matchKey.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class AnalyticsDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Ktor's parameter appends rather than replaces, so invoking this twice on one builder repeats
     * every query pair, matchKey included.
     */
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/analysis"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("e", "t")
    }
}
