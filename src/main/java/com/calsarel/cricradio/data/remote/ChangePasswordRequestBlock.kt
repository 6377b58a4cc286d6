/*
 * Prepares a change-password request. invoke points the given URL builder at API_URL with a fixed
 * path. It then puts the access token header, the JSON content type and the ChangePasswordData
 * body on the stored request builder. The body goes through the same three cases as the other
 * blocks: null, prebuilt content or a plain object.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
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

internal class ChangePasswordRequestBlock(val requestBuilder : HttpRequestBuilder , val accessToken: String?, val data: ChangePasswordData?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        it.encodedPath = "/api/v1/user/profile/changePassword"
        with(requestBuilder){
            // Ktor's header() appends nothing when the value is null. A null accessToken therefore
            // sends the request with no accessToken header.
            header("accessToken", accessToken)
            contentType(ContentType.Application.Json)
            when(val payload: Any? = data){
                null -> {
                    // A null data still leaves a body set, NullBody, with the ChangePasswordData
                    // type recorded.
                    body = NullBody
                    bodyType = typeInfo<ChangePasswordData>()
                }
                is OutgoingContent -> {
                    body = payload
                    bodyType = null
                }
                else -> {
                    body = payload
                    // A plain ChangePasswordData keeps its type info so that it can be serialized
                    // to JSON.
                    bodyType = typeInfo<ChangePasswordData>()
                }
            }
        }
    }
}
