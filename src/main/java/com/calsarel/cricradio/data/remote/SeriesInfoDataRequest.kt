/*
 * Points a request at the series info endpoint, sending type and key between the c and e flags as
 * query parameters on the captured request builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class SeriesInfoDataRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val type: String,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The url argument only gets the base and path; the second builder is unused.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/series/series-info"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("type", type)
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("e", "t")
    }
}
