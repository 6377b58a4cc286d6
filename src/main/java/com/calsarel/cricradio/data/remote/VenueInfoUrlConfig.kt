/*
 * Points a request at the match venue-info endpoint under API_URL, with the caller's key and the
 * fixed c=t and e=t query pairs. It sets no body or headers.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class VenueInfoUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val key: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/venue-info"
        url.encodedPath = "/api/v2/match/venue-info"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("key", key)
        requestBuilder.parameter("e", "t")
    }
}
