/*
 * Points a request at the quiz attempt endpoint and sends only the attempt id as a query
 * parameter.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class QuizAttemptResultRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val attemptId: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/quiz/attempt"
        // Unlike most requests here, no c or e flag is added.
        requestBuilder.parameter("attemptId", attemptId)
    }
}
