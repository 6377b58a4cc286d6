/*
 * Targets the guest user add endpoint under API_URL and sends the given GuestUserData as the
 * request body, with the content type declared as JSON.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.account.GuestUserData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class GuestUserRequestBuilder(
    private val post : HttpRequestBuilder,
    private val guestUserData: GuestUserData
) : (URLBuilder, URLBuilder) -> Unit{
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        // Assigned after takeFrom so that whatever path API_URL carries is replaced by the
        // endpoint path.
        url.encodedPath = "/api/v1/guestUser/add"
        post.contentType(ContentType.Application.Json)
        post.setBody(guestUserData)
    }
}
