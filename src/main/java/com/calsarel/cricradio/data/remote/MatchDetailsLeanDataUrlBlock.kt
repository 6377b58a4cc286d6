/*
 * Points the URL at the lean match details path and sends only the key and the fixed "e" pair; it
 * differs from FullMatchDetailsUrlBlock only in its path.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class MatchDetailsLeanDataUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/details/lean"
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("e", "t")
    }
}
