/*
 * Targets the password reset endpoint under API_URL, authenticates with the caller's access token
 * in a header and sends the ResetPasswordData as a JSON body.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class ResetPasswordRequestBuilder (
    private val post: HttpRequestBuilder,
    private val accessToken: String,
    private val data: ResetPasswordData
): (URLBuilder, URLBuilder) -> Unit{

    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/user/reset/password"
        // The token goes in a custom accessToken header exactly as given, with no scheme prefix,
        // rather than in Authorization.
        post.header("accessToken", accessToken)
        post.contentType(ContentType.Application.Json)
        post.setBody(data)
    }
}
