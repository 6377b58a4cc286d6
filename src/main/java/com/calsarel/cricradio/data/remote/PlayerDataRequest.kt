/*
 * Points a request at the player list endpoint with pageNo fixed at 1, limit at 20, fixed c, isApp
 * and e flags, and an optional gender parameter.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class PlayerDataRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val gender: String?
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/player/list"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("pageNo", "1")
        requestBuilder.parameter("limit", "20")
        requestBuilder.parameter("isApp", "1")
        // With a null gender the query carries no gender key at all.
        if (gender != null) {
            requestBuilder.parameter("gender", gender)
        }
        requestBuilder.parameter("e", "t")
    }
}
