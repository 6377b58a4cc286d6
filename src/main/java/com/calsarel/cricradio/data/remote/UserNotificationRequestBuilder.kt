/*
 * Updates a user's notification settings: targets the update endpoint under API_URL, passes the
 * access token in a header and sends the settings body with the guest user id filled in.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

class UserNotificationRequestBuilder (
    private val post: HttpRequestBuilder,
    private val token: String,
    private val data: UpdateUserNotificationBody,
    private val guestUserId: String
): (URLBuilder, URLBuilder) -> Unit{
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/notification/updateUserNotification"
        post.header("accessToken", token)
        post.contentType(ContentType.Application.Json)
        // copy leaves the caller's data unchanged and replaces any guestUserId it held with the
        // constructor's value, so the id sent is always guestUserId.
        post.setBody(data.copy( guestUserId = guestUserId))
    }
}
