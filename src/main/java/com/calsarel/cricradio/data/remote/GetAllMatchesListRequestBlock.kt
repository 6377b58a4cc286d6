/*
 * Builds a paged match-list request on the v2 API. It takes API_URL plus the list path and adds
 * limit and pageNo query parameters between two fixed flags.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class GetAllMatchesListRequestBlock(val requestBuilder : HttpRequestBuilder , val limit: String?, val pageNo: String?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        it.encodedPath = "/api/v2/match/list"
        with(requestBuilder){
            parameter(key = "c", value = "t")
            // Null values are left out by parameter(). For example, limit "20" with a null pageNo
            // produces c=t&limit=20&e=t.
            parameter(key = "limit", value = limit)
            parameter(key = "pageNo", value = pageNo)
            parameter(key = "e", value = "t")
        }
    }
}
