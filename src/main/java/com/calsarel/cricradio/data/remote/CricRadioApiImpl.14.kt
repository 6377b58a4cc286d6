package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.gzip_dto.GzipDto
import com.calsarel.cricradio.data.di.dto.update_user_notification_dto.UpdateUserNotificationResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto.ForgotPasswordResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.reset_password_response_dto.ResetPasswordResponseDto
import com.calsarel.cricradio.data.remote.mappers.resetPasswordDtoMapper
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.domin.model.user_profile_data.forgot_password.ForgotPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Suspend calls that send password, notification and gzip test requests over the
 * HTTP client and decode their responses. Failures are printed and yield null.
 */
class CricRadioApiImpl(
    private val client: HttpClient
) : CricRadioApi {

    override suspend fun forgotPassword(
        accessToken: String,
        data: ForgotPasswordData
    ): ForgotPasswordResponseDto? {
        return try {
            client.post {
                url {
                    // this@post passes the outer request builder, not the URL builder that is the
                    // receiver inside url { }.
                    forgotPasswordUrl(
                        builder = this@post,
                        accessToken = accessToken,
                        data = data
                    )
                }
            }.body()
        }catch (e: Exception){
            // Any exception, whether from the network or from decoding, is printed and turned into
            // a null result.
            e.printStackTrace()
            return null
        }
    }

    override suspend fun resetPassword(
        accessToken: String,
        data: ResetPasswordData
    ): ResetPasswordResponse? {
        return try {
            // Decoding into a nullable DTO lets the mapper run only on a non-null body, so the
            // caller gets the domain model or null.
            val response = client.post {
                url {
                    resetPasswordUrl(
                        builder = this@post,
                        accessToken = accessToken,
                        data = data
                    )
                }
            }.body<ResetPasswordResponseDto?>()

            response?.resetPasswordDtoMapper()
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    override suspend fun updateUserNotification(
        token: String,
        data: UpdateUserNotificationBody,
        guestUserId: String
    ): UpdateUserNotificationResponseDto? {
        return try {
            val response = client.post{
                url {
                    updateUserNotificationUrl(
                        builder = this@post,
                        token = token,
                        data = data,
                        guestUserId = guestUserId
                    )
                }
            }.body<UpdateUserNotificationResponseDto?>()

            // These logs run only after the body decodes; if the request or decoding throws, the
            // catch returns null and nothing here is logged.
            Log.d("NOTIFICATION_RESPONSE", "guestUserId: $guestUserId")
            Log.d("NOTIFICATION_RESPONSE", "${data.match?.key}: ${data.match?.action}")
            Log.d("NOTIFICATION_RESPONSE", "${data.series?.key}: ${data.series?.action}")
            Log.d("NOTIFICATION_RESPONSE", "${data.teamA?.key}: ${data.teamA?.action}")
            Log.d("NOTIFICATION_RESPONSE", "${data.teamB?.key}: ${data.teamB?.action}")
            Log.d("NOTIFICATION_RESPONSE", response?.responseData?.message.toString())
            Log.d("NOTIFICATION_RESPONSE", "${response?.statusCode}")

            response
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Looking up a serializer from a KClass with serializer() is marked internal in
     * kotlinx.serialization, so this opt-in is needed to compile.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun testGzip(compression: Boolean): GzipDto? {
        return try {

            // The body is read as a raw ByteReadChannel so it is not decoded as JSON on arrival;
            // decompressAndDecodeToJson then unpacks the bytes and decodes them into GzipDto.
            val response = client.get {
                url {
                    testGzipUrl(this@get)
                }
            }.body<ByteReadChannel>()

            val decodedData = decompressAndDecodeToJson(response, GzipDto::class.serializer())

            decodedData
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    override suspend fun testNormal(compression: Boolean): GzipDto? {
        return try {

            // This reads the body straight into GzipDto without manual decompression, unlike
            // testGzip.
            val response = client.get {
                url {
                    testNormalUrl(this@get)
                }
            }.body<GzipDto>()

            response
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
}
