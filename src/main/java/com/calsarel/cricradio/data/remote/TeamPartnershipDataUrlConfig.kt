/*
 * Builds the team partnership request: invoke sets the first URL builder to API_URL with the match
 * teamPartnership path, marks the captured request builder as JSON and attaches the optional
 * TeamPartnershipRequestBody. A present body is left for the client's serializer, tagged with its
 * declared type. An OutgoingContent value skips that step, and null sends NullBody.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipRequestBody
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

internal class TeamPartnershipDataUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val partnershipBody: TeamPartnershipRequestBody?
) : (URLBuilder, URLBuilder) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        // The path is set after takeFrom, which would otherwise bring in API_URL's own path.
        url.encodedPath = "/api/v2/match/teamPartnership"
        requestBuilder.contentType(ContentType.Application.Json)
        val body = partnershipBody
        if (body == null) {
            requestBuilder.body = NullBody
            val type = typeOf<TeamPartnershipRequestBody>()
            // A bodyType built from typeOf keeps the full Kotlin type, so a content-negotiation
            // serializer can match it even when the body is NullBody.
            requestBuilder.bodyType = typeInfoImpl(type.javaType, TeamPartnershipRequestBody::class, type)
        } else if ((body as Any) is OutgoingContent) {
            // Outgoing content is sent as is, without serialization
            requestBuilder.body = body
            requestBuilder.bodyType = null
        } else {
            requestBuilder.body = body
            val type = typeOf<TeamPartnershipRequestBody>()
            requestBuilder.bodyType = typeInfoImpl(type.javaType, TeamPartnershipRequestBody::class, type)
        }
    }
}
