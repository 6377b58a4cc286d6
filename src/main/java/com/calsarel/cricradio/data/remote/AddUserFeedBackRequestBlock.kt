/*
 * Builds a request that submits user feedback. The URL builder passed to invoke gets API_URL and a
 * fixed feedback path. The stored request builder gets the JSON content type and the feedback
 * body, chosen by whether the body is null, prebuilt content or a plain object.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal class AddUserFeedBackRequestBlock(val requestBuilder : HttpRequestBuilder , val userFeedbackBody: UserFeedbackBody?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        // This is set after takeFrom so that the path taken from API_URL is overwritten, not kept.
        it.encodedPath = "/api/v1/feedback/add"
        with(requestBuilder){
            contentType(ContentType.Application.Json)
            when(val payload: Any? = userFeedbackBody){
                null -> {
                    body = NullBody
                    bodyType = typeInfo<UserFeedbackBody>()
                }
                is OutgoingContent -> {
                    // Content that is already encoded is sent as is, so no type info is given for
                    // serialization.
                    body = payload
                    bodyType = null
                }
                else -> {
                    // For example, a plain UserFeedbackBody lands here, and its type info lets the
                    // client encode it to JSON.
                    body = payload
                    bodyType = typeInfo<UserFeedbackBody>()
                }
            }
        }
    }
}
