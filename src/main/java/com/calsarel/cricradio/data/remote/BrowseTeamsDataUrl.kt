/*
 * Builds the paged team-list address, filtered by category, from API_URL's base and a fixed path.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class BrowseTeamsDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val pageNo: String,
    private val limit: String,
    private val category : String,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Values are appended as given, so an empty category still sends category= in the query;
     * Ktor's parameter skips only null values.
     */
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/team/teamlist"
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("pageNo", pageNo)
        requestBuilder.parameter("limit", limit)
        requestBuilder.parameter("category", category)
        requestBuilder.parameter("e", "t")
    }
}
