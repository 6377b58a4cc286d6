/*
 * Points a request at the user profile detail endpoint under API_URL, adding the fixed c=t and e=t
 * query pairs.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class UserProfileDetailUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val accessToken: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/user/profile/detail"
        requestBuilder.parameter("c", "t")
        // The token goes in a header named accessToken exactly as passed, with no scheme prefix
        // added.
        requestBuilder.header("accessToken", accessToken)
        requestBuilder.parameter("e", "t")
    }
}
