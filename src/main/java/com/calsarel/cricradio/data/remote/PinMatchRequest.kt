/*
 * Points a request at the match pin endpoint, sending the match key, an odds flag and an e flag as
 * query parameters.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class PinMatchRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String,
    private val odds: Boolean
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/pin"
        requestBuilder.parameter("key", matchKey)
        // The Boolean is sent as its text, true or false.
        requestBuilder.parameter("odds", odds)
        requestBuilder.parameter("e", "t")
    }
}
