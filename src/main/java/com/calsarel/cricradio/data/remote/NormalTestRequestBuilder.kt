/*
 * Targets the same v2 compress endpoint as GzipTestRequestBuilder but with compression=false, so
 * the two requests differ only in this flag.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class NormalTestRequestBuilder(
    private val request : HttpRequestBuilder
    ) : (URLBuilder,URLBuilder)->Unit{
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/compress"
        // Rendered as compression=false in the query string.
        request.parameter("compression", false)
    }
}
