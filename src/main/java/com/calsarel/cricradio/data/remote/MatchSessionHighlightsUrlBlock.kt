/*
 * Builds the session-highlights query for one inning of a match, sending the match key under the
 * name "key".
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class MatchSessionHighlightsUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String?,
    private val inning: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/sessionHighlight"
        requestBuilder.parameter("c", "t")
        // When matchKey is null, Ktor's parameter appends nothing, so the request carries only c,
        // inning and e.
        requestBuilder.parameter("key", matchKey)
        requestBuilder.parameter("inning", inning)
        requestBuilder.parameter("e", "t")
    }
}
