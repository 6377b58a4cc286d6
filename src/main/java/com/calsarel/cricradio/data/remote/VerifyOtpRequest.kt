/*
 * Builds a Ktor request that posts OTP data as JSON to the verification endpoint on the current
 * API base.
 */
package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.domin.model.account.OTPData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal class VerifyOtpRequest(
    private val requestBuilder: HttpRequestBuilder,
    private val otpData: OTPData?
): (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, refUrl: URLBuilder) {
        url.takeFrom(API_URL)
        url.encodedPath = "/api/v1/user/otp/verify"
        // Setting the JSON content type declares how otpData, which may be null, is to be sent.
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.setBody(otpData)
    }
}
