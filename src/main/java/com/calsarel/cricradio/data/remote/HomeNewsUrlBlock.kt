/*
 * Builds the paged news request. The URL is set to the news path under API_URL, and limit and page
 * are sent as decimal strings ahead of the fixed "c" pair.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class HomeNewsUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val limit: Int,
    private val page: Int,
    private val tag: String?
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/news/getNews"
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("page", page)
        requestBuilder.parameter("c", "t")
        // A null tag leaves the filter out entirely rather than sending it with no value.
        if (tag != null) requestBuilder.parameter("tag", tag)
        requestBuilder.parameter("e", "t")
    }
}
