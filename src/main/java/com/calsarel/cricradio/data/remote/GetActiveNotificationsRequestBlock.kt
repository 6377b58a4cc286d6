/*
 * Sets up a request for a user's notifications. It takes API_URL plus a fixed path, adds an access
 * token header, and adds query parameters for the guest user id and a fixed "e" flag.
 */
package com.calsarel.cricradio.data.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class GetActiveNotificationsRequestBlock(val requestBuilder : HttpRequestBuilder , val token: String?, val guestUserId: String?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(it: URLBuilder, it2: URLBuilder) {
        it.takeFrom(API_URL)
        it.encodedPath = "/api/v1/notification/getUserNotification"
        with(requestBuilder){
            header("accessToken", token)
            // Ktor's parameter() skips null values. With guestUserId "g1" the query gains
            // guestUserId=g1; with null, only e=t is added.
            parameter(key = "guestUserId", value = guestUserId)
            parameter(key = "e", value = "t")
        }
    }
}
