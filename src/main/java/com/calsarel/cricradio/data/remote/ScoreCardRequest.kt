/*
 * Points a request at the home scorecard endpoint with only the c and e flags, so every call
 * builds the same URL from API_URL.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class ScoreCardRequest(
    private val requestBuilder: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/home/scorecard"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("e", "t")
    }
}
