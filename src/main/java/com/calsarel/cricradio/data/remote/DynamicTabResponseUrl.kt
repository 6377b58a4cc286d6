/*
 * Builds the home dynamic-tab address, which takes no caller values: only the fixed path and the c
 * and e pairs are set.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class DynamicTabResponseUrl(private val requestBuilder: HttpRequestBuilder) :
    (URLBuilder, URLBuilder) -> Unit {
    /**
     * It holds no state beyond requestBuilder, so every call adds the same two pairs.
     */
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/home/dynamic-tab"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("e", "t")
    }
}
