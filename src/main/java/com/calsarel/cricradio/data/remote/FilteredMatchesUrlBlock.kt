/*
 * Builds a paged, filtered match-list request. invoke loads API_URL into the url builder, replaces
 * its path, and then appends query parameters to requestBuilder in a fixed order. Optional filters
 * are sent only when they are non-null.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class FilteredMatchesUrlBlock(
    private val requestBuilder: HttpRequestBuilder,
    private val pageNo: String,
    private val limit: String,
    private val matchStatus: String,
    private val matchFormat: String?,
    private val category: String?,
    private val gender: String?,
    private val startDate: String?,
    private val endDate: String?
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        // takeFrom replaces the whole URL, path included, so the path has to be set after it.
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/pagination-matchList"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("matchStatus", matchStatus)
        // A null format falls back to "4", so matchFormat is always sent; for example, null yields
        // matchFormat=4.
        requestBuilder.parameter("matchFormat", matchFormat ?: "4")
        if (category != null) requestBuilder.parameter("category", category)
        if (gender != null) requestBuilder.parameter("gender", gender)
        if (startDate != null) requestBuilder.parameter("startDate", startDate)
        if (endDate != null) requestBuilder.parameter("endDate", endDate)
        requestBuilder.parameter("e", "t")
    }
}
