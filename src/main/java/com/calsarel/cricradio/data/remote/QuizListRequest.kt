/*
 * Points a request at the quiz list endpoint with a single c flag and no other parameters; the
 * second URL builder passed to invoke is ignored.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class QuizListRequest(
    private val requestBuilder: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/quiz"
        requestBuilder.parameter("c", "t")
    }
}
