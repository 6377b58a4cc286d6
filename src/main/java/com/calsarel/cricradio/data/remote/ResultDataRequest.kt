/*
 * Points a request at the past result endpoint, sending category, start and end dates, page number
 * and limit through unchanged as strings, together with c and e flags, as query parameters on the
 * captured request builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

/**
 * All arguments are positional strings with endDate last, after pageNo and limit, so swapping them
 * would send dates as paging values without any error.
 */
internal class ResultDataRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val category: String,
    private val startDate: String,
    private val pageNo: String,
    private val limit: String,
    private val endDate: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/pastResult"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("category", category)
        requestBuilder.parameter("startDate", startDate)
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("endDate", endDate)
        requestBuilder.parameter("e", "t")
    }
}
