/*
 * Sets up a request to add a user advertisement. invoke first points the URL builder it receives
 * at API_URL plus a fixed path. It then writes a JSON content type and the optional body onto the
 * stored request builder.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal class AddUserAdvertisementRequestBlock(val requestBuilder : HttpRequestBuilder , val userAdvertiseBody: UserAdvertiseBody?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        // This must run after takeFrom, because takeFrom replaces the whole URL, path included.
        it.encodedPath = "/api/v1/advertisement/add"
        with(requestBuilder){
            contentType(ContentType.Application.Json)
            // The payload is widened to Any? so the OutgoingContent check compiles. Each branch
            // pairs body with a matching bodyType.
            when(val payload: Any? = userAdvertiseBody){
                null -> {
                    // A missing advertisement still gets a body object, NullBody, with the
                    // declared type recorded.
                    body = NullBody
                    bodyType = typeInfo<UserAdvertiseBody>()
                }
                is OutgoingContent -> {
                    body = payload
                    bodyType = null
                }
                else -> {
                    // bodyType tells a serializer which type to encode this plain object as.
                    body = payload
                    bodyType = typeInfo<UserAdvertiseBody>()
                }
            }
        }
    }
}
