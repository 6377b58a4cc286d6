/*
 * Builds the player4or6s ball-by-ball query with paging pinned in place; the caller supplies the
 * player name, type, search key and an optional match key.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class MatchPlayers4or6sDataUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val playerName: String,
    private val playerType: Int,
    private val searchKey: String,
    private val matchKey: String?
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/onlyBallByBall/player4or6s"
        requestBuilder.parameter("c", "t")
        // No argument changes these values, so every call asks for page 1 with a limit of 100.
        requestBuilder.parameter("pageNo", 1)
        requestBuilder.parameter("limit", 100)
        requestBuilder.parameter("playerName", playerName)
        requestBuilder.parameter("playerType", playerType)
        requestBuilder.parameter("searchKey", searchKey)
        // Ktor's parameter skips null values, so a null matchKey is left out of the query instead
        // of being sent as "null".
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("e", "t")
    }
}
