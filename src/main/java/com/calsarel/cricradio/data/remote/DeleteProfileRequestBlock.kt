/*
 * Sets up a profile-delete request. It places API_URL and the delete path on the given URL builder
 * and the access token header on the request builder. No body or content type is set.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class DeleteProfileRequestBlock(val requestBuilder : HttpRequestBuilder , val accessToken: String?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        it.encodedPath = "/api/v1/user/profile/delete"
        with(requestBuilder){
            // When accessToken is null, Ktor's header() adds nothing.
            header("accessToken", accessToken)
        }
    }
}
