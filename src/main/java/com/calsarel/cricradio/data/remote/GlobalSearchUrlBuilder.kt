/*
 * Points the URL builder at API_URL and the global search path, then adds query parameters: fixed
 * c=t and e=t flags around the caller's limit, pageNo, search and searchType strings.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class GlobalSearchUrlBuilder(
    private val request: HttpRequestBuilder,
    private val limit : String,
    private val pageNo: String,
    private val search: String,
    private val searchType: String
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/match/globalSearch"
        // With limit "10" and pageNo "1", the query gains c=t, limit=10 and pageNo=1, then the
        // search fields, then e=t.
        request.parameter("c" , "t")
        request.parameter("limit", limit)
        request.parameter("pageNo",pageNo)
        request.parameter("search",search)
        request.parameter("searchType",searchType)
        request.parameter("e", "t")
    }
}
