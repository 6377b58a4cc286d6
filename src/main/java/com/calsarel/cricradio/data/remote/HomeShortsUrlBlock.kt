/*
 * Points the URL at the shorts path and sends the device id between the fixed "c" and "e" pairs;
 * the id is passed through unchanged, with no check that it is non-empty.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class HomeShortsUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val deviceId: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/shorts"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("deviceId", deviceId)
        requestBuilder.parameter("e", "t")
    }
}
