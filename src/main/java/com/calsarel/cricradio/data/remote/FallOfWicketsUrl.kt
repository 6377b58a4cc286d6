/*
 * Builds the fall-of-wicket address for one match, sending paging values, the current team and
 * inning, and a wicket string as query parameters.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class FallOfWicketsUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val pageNo: String,
    private val limit: String,
    private val currentTeam: String,
    private val currentInning: String,
    private val wicketStr: String,
    private val matchKey: String,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * All six constructor values are non-null strings, so none is skipped, since Ktor's parameter
     * drops only null.
     */
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/onlyBallByBall/fall-of-wicket"
        // The caller's values are appended first and the fixed c and e pairs last, unlike the
        // other builders that send c, which add it before their own values.
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("currentTeam", currentTeam)
        requestBuilder.parameter("currentInning", currentInning)
        requestBuilder.parameter("wicketStr", wicketStr)
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("e", "t")
    }
}
