/*
 * Targets the user signup endpoint under API_URL and sends the given UserSignupData as the request
 * body, with the content type declared as JSON.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.account.UserSignupData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class SignUpRequestBuilder (
    private val post: HttpRequestBuilder,
    private val userSignupData: UserSignupData
): (URLBuilder, URLBuilder) -> Unit{

    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        // Takes scheme, host and port from API_URL; the next line then replaces the path.
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/user/signup"
        post.contentType(ContentType.Application.Json)
        post.setBody(userSignupData)
    }
}
