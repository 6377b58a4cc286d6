/*
 * Builds the paged FAQ listing address from API_URL's base, a fixed path, and the pageNo and limit
 * values.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class FaqDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val pageNo: String,
    private val limit: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "api/v1/faqs/getFaqs"
        // pageNo and limit are strings that pass through unchanged, so the caller handles any
        // number formatting or range checks.
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("e", "t")
    }
}
