/*
 * Prepares a request that finishes a quiz attempt on the v2 API. invoke copies API_URL into the
 * given URL builder and sets the finish path. It then marks the stored request builder as JSON and
 * attaches the FinishQuizRequest body. The body is wrapped as NullBody when it is null and passed
 * through untyped when it is already OutgoingContent.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.quiz.FinishQuizRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal class FinishQuizAttemptRequestBlock(val requestBuilder : HttpRequestBuilder , val finishQuizRequest: FinishQuizRequest?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        // This path uses v2 while most of the other blocks here use v1. The path is set after
        // takeFrom so that it is not replaced.
        it.encodedPath = "/api/v2/quiz/attempt/finish"
        with(requestBuilder){
            contentType(ContentType.Application.Json)
            when(val payload: Any? = finishQuizRequest){
                null -> {
                    body = NullBody
                    // The declared type is still recorded, even though the body is empty.
                    bodyType = typeInfo<FinishQuizRequest>()
                }
                is OutgoingContent -> {
                    body = payload
                    bodyType = null
                }
                else -> {
                    // A plain FinishQuizRequest is sent with its type info, so a serializer can
                    // encode it as JSON.
                    body = payload
                    bodyType = typeInfo<FinishQuizRequest>()
                }
            }
        }
    }
}
