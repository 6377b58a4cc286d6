/*
 * Builds the player-statistics address for one player in one inning of a match, sending the
 * constructor's key under the name matchKey and the player type as given.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class BatsmanStatsDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String,
    private val inning: String,
    private val playerName: String,
    private val playerType: String,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Unlike most builders in this package, no c pair is added here; only the trailing e pair is
     * shared with them.
     */
    override fun invoke(url : URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/player-stats"
        requestBuilder.parameter("matchKey", key)
        requestBuilder.parameter("inning", inning)
        requestBuilder.parameter("playerName", playerName)
        requestBuilder.parameter("playerType", playerType)
        requestBuilder.parameter("e", "t")
    }
}
