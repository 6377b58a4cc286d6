/*
 * Points a request at the user reward points endpoint under API_URL. It sends the caller's token
 * in an accessToken header with a fixed c=t query pair, and unlike the profile request it adds no
 * e=t pair.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class UserRewardPointsUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val accessToken: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/rewardPoints/user"
        requestBuilder.header("accessToken", accessToken)
        requestBuilder.parameter("c", "t")
    }
}
