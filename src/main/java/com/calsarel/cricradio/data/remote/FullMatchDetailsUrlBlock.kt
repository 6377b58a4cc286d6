/*
 * Points the URL at the match details path and sends the key followed by the fixed "e"="t" pair;
 * unlike several other blocks, it adds no "c" pair.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class FullMatchDetailsUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/details"
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("e", "t")
    }
}
