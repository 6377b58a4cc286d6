/*
 * Points a request at the match over data endpoint for one match, sending match key, inning, team
 * and type between the c and e flags as query parameters on the captured request builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class RunsChartDataRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String,
    private val inning: String,
    private val team: String,
    private val type: String
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Parameters go to requestBuilder, not to the url argument; the second argument is ignored.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/matchOverData"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("inning", inning)
        requestBuilder.parameter("team", team)
        requestBuilder.parameter("type", type)
        requestBuilder.parameter("e", "t")
    }
}
