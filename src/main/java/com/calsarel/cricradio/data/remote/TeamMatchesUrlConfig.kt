/*
 * Points a request at the team matches endpoint under API_URL and sends the paging inputs as query
 * parameters. pageNo and limit arrive as strings, so the caller formats the numbers: pageNo "2"
 * and limit "10" become pageNo=2&limit=10 in the query.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class TeamMatchesUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val teamName: String,
    private val pageNo: String,
    private val limit: String,
    private val type: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/teamMatches"
        requestBuilder.parameter("teamName", teamName)
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("type", type)
        requestBuilder.parameter("c", "t")
    }
}
