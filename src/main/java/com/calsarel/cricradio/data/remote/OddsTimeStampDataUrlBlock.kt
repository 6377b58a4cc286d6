/*
 * Builds the probability request for one match at a given timestamp. Both values are required and
 * are always sent between the fixed "c" and "e" pairs. The timestamp string is passed through
 * unchanged, so its format is set by the caller.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class OddsTimeStampDataUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String,
    private val timestamp: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/probability"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("timestamp", timestamp)
        requestBuilder.parameter("e", "t")
    }
}
