/*
 * Builds a Ktor request that uploads profile changes as multipart form data, authenticated by an
 * access token header.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.content.PartData
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class UpdateUserProfileRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val accessToken: String,
    private val formData: List<PartData>
): (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, refUrl: URLBuilder) {
        // Takes scheme, host and port from the environment's api address; the path from that
        // address is then replaced by the endpoint path.
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/user/profile/update"
        requestBuilder.header("accessToken", accessToken)
        requestBuilder.setBody(MultiPartFormDataContent(formData))
    }
}
