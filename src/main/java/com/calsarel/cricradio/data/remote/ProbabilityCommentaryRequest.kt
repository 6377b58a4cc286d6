/*
 * Fills in the request for one page of probability commentary: the URL is reset to API_URL with
 * this path, and team, match key, limit, page and an e flag are added to the captured request
 * builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class ProbabilityCommentaryRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val team: String,
    private val key: String,
    private val limit: String,
    private val page: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/probabilityCommentary"
        requestBuilder.parameter("team", team)
        requestBuilder.parameter("matchKey", key)
        // Limit and page arrive as strings and are sent unchanged.
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("page", page)
        requestBuilder.parameter("e", "t")
    }
}
