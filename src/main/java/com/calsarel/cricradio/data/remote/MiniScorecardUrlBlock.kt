/*
 * Points the URL at the mini match card path and sends matchKey under the name "key", followed by
 * the fixed "e" pair; no "c" pair is added.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class MiniScorecardUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val matchKey: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/mini-match-card"
        requestBuilder.parameter("key", matchKey)
        requestBuilder.parameter("e", "t")
    }
}
