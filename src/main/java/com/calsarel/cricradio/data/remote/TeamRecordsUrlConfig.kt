/*
 * Points a request at the team stats endpoint under API_URL. playerType, statType, format and key
 * come from the caller, while c, opponent and years are fixed.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class TeamRecordsUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val playerType: String,
    private val statType: String,
    private val format: String,
    private val key: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/teamStats/stats"
        requestBuilder.parameter("playerType", playerType)
        requestBuilder.parameter("statType", statType)
        requestBuilder.parameter("c", "t")
        requestBuilder.parameter("format", format)
        // opponent and years are always "All", so this request never narrows records by either
        // field.
        requestBuilder.parameter("opponent", "All")
        requestBuilder.parameter("years", "All")
        requestBuilder.parameter("key", key)
    }
}
