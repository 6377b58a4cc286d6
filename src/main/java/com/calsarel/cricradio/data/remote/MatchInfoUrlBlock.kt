/*
 * Points the URL at the team-info path under API_URL and sends the match key as "key", placed
 * between the fixed "c" and "e" pairs that are appended on every call.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class MatchInfoUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/team-info"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("e", "t")
    }
}
