/*
 * Fills in a request that completes a user's sign-up. invoke puts API_URL and the profile-complete
 * path on the given URL builder. It then marks the stored request builder as JSON and attaches the
 * CompleteSignData body. When the data is null, NullBody is sent in its place.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.account.CompleteSignData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal class CompleteUserSignUpRequestBlock(val requestBuilder : HttpRequestBuilder , val data: CompleteSignData?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        // This replaces whatever path takeFrom copied from API_URL, so the order of these two
        // lines matters.
        it.encodedPath = "/api/v1/user/profile/complete"
        with(requestBuilder){
            contentType(ContentType.Application.Json)
            // The payload is typed Any? so that the OutgoingContent branch can be checked. The
            // branch decides whether bodyType is set.
            when(val payload: Any? = data){
                null -> {
                    body = NullBody
                    bodyType = typeInfo<CompleteSignData>()
                }
                is OutgoingContent -> {
                    body = payload
                    // Content that is already built carries its own encoding, so no type info is
                    // attached.
                    bodyType = null
                }
                else -> {
                    body = payload
                    bodyType = typeInfo<CompleteSignData>()
                }
            }
        }
    }
}
