/*
 * Starts a quiz attempt: targets the v2 attempt start endpoint under API_URL and posts a JSON body
 * that holds only the quiz id.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class QuizAttemptRequestBuilder(
    private val post : HttpRequestBuilder,
    private val quizId: String
) : (URLBuilder, URLBuilder) -> Unit{
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/quiz/attempt/start"
        post.contentType(ContentType.Application.Json)
        // A one-entry map, so for quizId "42" the body becomes {"quizId":"42"} once serialized as
        // JSON.
        post.setBody(mapOf("quizId" to quizId))
    }
}
