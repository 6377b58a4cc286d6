/*
 * Builds the sign-in request: invoke sets the first URL builder to API_URL with the user login
 * path and gives the captured request builder a JSON content type and the UserSignInData body. The
 * body has three cases: null, raw OutgoingContent, or a value left for serialization. Only the
 * null and serialized cases record a bodyType.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import com.calsarel.cricradio.domin.model.account.UserSignInData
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

internal class LogUserInUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val userSignInData: UserSignInData?
) : (URLBuilder, URLBuilder) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/user/login"
        requestBuilder.contentType(ContentType.Application.Json)
        val data = userSignInData
        if (data == null) {
            // With no sign-in data the request carries NullBody, yet keeps its JSON content type
            // and declared type.
            requestBuilder.body = NullBody
            val type = typeOf<UserSignInData>()
            requestBuilder.bodyType = typeInfoImpl(type.javaType, UserSignInData::class, type)
        } else if ((data as Any) is OutgoingContent) {
            // Outgoing content is sent as is, without serialization
            requestBuilder.body = data
            requestBuilder.bodyType = null
        } else {
            requestBuilder.body = data
            val type = typeOf<UserSignInData>()
            requestBuilder.bodyType = typeInfoImpl(type.javaType, UserSignInData::class, type)
        }
    }
}
