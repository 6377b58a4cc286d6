/*
 * Points a request at the ranking endpoint, sending category, gender and filter between the c and
 * e flags as query parameters on the captured request builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class RankingsDataRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val category: String,
    private val gender: String,
    private val filter: String
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Setting encodedPath after takeFrom replaces whatever path API_URL carries.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/ranking/rank"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("category", category)
        requestBuilder.parameter("gender", gender)
        requestBuilder.parameter("filter", filter)
        requestBuilder.parameter("e", "t")
    }
}
