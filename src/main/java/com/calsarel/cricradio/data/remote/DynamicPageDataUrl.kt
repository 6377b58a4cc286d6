/*
 * Builds the dynamic-page address for the page named by pageName, placed between the fixed c and e
 * pairs.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class DynamicPageDataUrl(
    private val requestBuilder: HttpRequestBuilder,
    private val pageName: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/dynamicPages/getPages"
        requestBuilder.parameter("c", "t")
        // pageName is fixed at construction, so fetching another page means building another
        // instance.
        requestBuilder.parameter("pageName", pageName)
        requestBuilder.parameter("e", "t")
    }
}
