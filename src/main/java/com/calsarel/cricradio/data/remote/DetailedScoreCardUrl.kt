/*
 * Builds the detailed scorecard address for one inning of a match identified by key.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class DetailedScoreCardUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String,
    private val inning: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        // encodedPath is taken as already encoded and replaces the whole path, so any path that
        // API_URL held is dropped, not prefixed.
        url.encodedPath = "/api/v2/match/scoreCard"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("inning", inning)
        requestBuilder.parameter("e", "t")
    }
}
