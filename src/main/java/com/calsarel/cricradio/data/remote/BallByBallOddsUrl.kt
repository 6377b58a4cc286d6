/*
 * Builds the ball-by-ball odds address for one match, innings and team; the caller's values and
 * the both flag become query parameters, while breaks is fixed.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class BallByBallOddsUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String,
    private val innings: String,
    private val teamName: String,
    private val both: Boolean,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/ballbyballodds/getBallByBallOddsWithBreak"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("innings", innings)
        requestBuilder.parameter("teamName", teamName)
        // Always sent as true; Ktor sends a Boolean as its text, so the query carries breaks=true.
        requestBuilder.parameter("breaks", true)
        // Likewise, both is sent as true or false.
        requestBuilder.parameter("both", both)
        requestBuilder.parameter("e", "t")
    }
}
