/*
 * Builds the same player-statistics address as BatsmanStatsDataUrl, with the same path and
 * parameter names, so two such requests differ only in the values passed, such as playerType.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class BowlerStatsDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String,
    private val inning: String,
    private val playerName: String,
    private val playerType: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url : URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/player-stats"
        // The constructor's key is sent under the name matchKey, not key.
        requestBuilder.parameter("matchKey", key)
        requestBuilder.parameter("inning", inning)
        requestBuilder.parameter("playerName", playerName)
        requestBuilder.parameter("playerType", playerType)
        requestBuilder.parameter("e", "t")
    }
}
