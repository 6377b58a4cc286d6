/*
 * Builds a forgot-password request. invoke points the given URL builder at API_URL and the
 * forgot-password path. It then adds an access token header, the JSON content type and the
 * ForgotPasswordData body to the stored request builder. Each of the three payload cases sets both
 * body and bodyType.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.user_profile_data.forgot_password.ForgotPasswordData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal class ForgotPasswordRequestBlock(val requestBuilder : HttpRequestBuilder , val accessToken: String?, val data: ForgotPasswordData?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        it.encodedPath = "/api/v1/user/forgot/password"
        with(requestBuilder){
            // Ktor skips a header whose value is null, so a null accessToken simply leaves the
            // header out.
            header("accessToken", accessToken)
            contentType(ContentType.Application.Json)
            // The payload is widened to Any? so that OutgoingContent can be tested. The result
            // selects between NullBody, raw content and a typed object.
            when(val payload: Any? = data){
                null -> {
                    body = NullBody
                    bodyType = typeInfo<ForgotPasswordData>()
                }
                is OutgoingContent -> {
                    body = payload
                    // Content that is already encoded carries no type info, so no serializer step
                    // is applied.
                    bodyType = null
                }
                else -> {
                    body = payload
                    // The type info lets a plain ForgotPasswordData be serialized to JSON.
                    bodyType = typeInfo<ForgotPasswordData>()
                }
            }
        }
    }
}
