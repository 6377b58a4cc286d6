/*
 * Points a request at the team squad endpoint under API_URL, with the team name and a fixed c=t
 * pair as query parameters. The name is sent as given, and encoding characters such as spaces is
 * left to the parameter builder.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.http.encodedPath
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

internal class TeamSquadUrlConfig(
    private val requestBuilder: HttpRequestBuilder,
    private val teamName:String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, urlBuilder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v2/match/teams/squad"
        requestBuilder.parameter("teamName", teamName)
        requestBuilder.parameter("c","t")
    }
}
