/*
 * Configures one JSON request: invoke points its first URL builder at API_URL with the shorts like
 * path, and sets the captured request builder's content type and body from the optional
 * LikeShortData. The instance acts as a two-builder function, so it changes only the request whose
 * builder it was given.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class LikeShortsUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val likeShortData: LikeShortData?
) : (URLBuilder, URLBuilder) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        // Set after takeFrom so that this fixed path replaces any path that API_URL carries.
        url.encodedPath = "/api/v2/shorts/like"
        requestBuilder.contentType(ContentType.Application.Json)
        val data = likeShortData
        if (data == null) {
            // A null payload still goes out as NullBody, keeping the JSON content type and
            // declared type.
            requestBuilder.body = NullBody
            val type = typeOf<LikeShortData>()
            requestBuilder.bodyType = typeInfoImpl(type.javaType, LikeShortData::class, type)
        } else if ((data as Any) is OutgoingContent) {
            // Outgoing content is sent as is, without serialization
            requestBuilder.body = data
            requestBuilder.bodyType = null
        } else {
            requestBuilder.body = data
            val type = typeOf<LikeShortData>()
            requestBuilder.bodyType = typeInfoImpl(type.javaType, LikeShortData::class, type)
        }
    }
}
