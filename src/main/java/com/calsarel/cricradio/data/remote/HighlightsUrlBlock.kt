/*
 * Builds the highlights query for one match. After pointing the URL at API_URL and the highlights
 * path, invoke appends every constructor value as a query parameter, placed between the fixed "c"
 * and "e" pairs.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class HighlightsUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String,
    private val currentInning: String,
    private val currentTeam: String,
    private val others: Boolean,
    private val both: Boolean,
    private val page: String,
    private val limit: String,
    private val searchKey: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/highLights"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("currentInning", currentInning)
        requestBuilder.parameter("currentTeam", currentTeam)
        // Booleans are sent in their string form, so others=true appears as others=true in the
        // query.
        requestBuilder.parameter("others", others)
        requestBuilder.parameter("both", both)
        requestBuilder.parameter("page", page)
        requestBuilder.parameter("limit", limit)
        // Every value in this block is non-null, so each one is always sent, even when it is
        // empty.
        requestBuilder.parameter("searchKey", searchKey)
        requestBuilder.parameter("e", "t")
    }
}
