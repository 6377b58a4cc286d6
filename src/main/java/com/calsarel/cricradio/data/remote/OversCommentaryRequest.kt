/*
 * Fills in the request for one page of over commentary by resetting the URL to API_URL, setting
 * the path, then adding team, match key, paging and flag parameters to the captured request
 * builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class OversCommentaryRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val team: String,
    private val key: String,
    private val limit: String,
    private val page: String
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The second URL builder is ignored.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/overCommentary"
        requestBuilder.parameter("team", team)
        requestBuilder.parameter("matchKey", key)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("page", page)
        requestBuilder.parameter("e", "t")
    }
}
