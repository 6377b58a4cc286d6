/*
 * Points a request at the player detail endpoint, sending the given name between c and e flags as
 * query parameters on the captured request builder; the second URL builder passed to invoke is
 * ignored.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class PlayerByNameRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val name: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/player/detail"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("name", name)
        requestBuilder.parameter("e", "t")
    }
}
