/*
 * Builds the match weather address from a location, a match key and a format value.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class DetailedWeatherDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val location: String,
    private val matchKey: String,
    private val format: String
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Ktor percent-encodes query values when the URL is built, so the caller does not need to
     * escape a location that contains spaces or commas.
     */
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/weather"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("location", location)
        requestBuilder.parameter("matchKey", matchKey)
        requestBuilder.parameter("format", format)
        requestBuilder.parameter("e", "t")
    }
}
