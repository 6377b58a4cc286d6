package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.data.di.dto.account_dto.signup.SignDto
import com.calsarel.cricradio.data.di.dto.change_password_dto.ChangePasswordResponseDto
import com.calsarel.cricradio.data.di.dto.delete_account.DeleteAccountDto
import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto.UpdatedProfileResponseDto
import com.calsarel.cricradio.domin.model.account.UserSignInData
import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
import com.calsarel.cricradio.domin.model.update_account.UserUpdatedProfileDetails
import com.calsarel.cricradio.domin.model.user_advertise.UserAdvertisementDto
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackBody
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import java.io.File

// Remote account calls made with the shared HttpClient; each one returns null when the request fails.
class CricRadioApiImpl(
    private val client: HttpClient
) : CricRadioApi {

    override suspend fun logUserIn(
        mobileNo: String,
        email: String,
        password: String,
        deviceToken: String,
        deviceId: String,
        deviceTypeId: String,
        countryCode: String
    ): SignDto? {
        // Any exception becomes null, including network errors, error statuses if the client is
        // set to throw on them, and unreadable responses. Callers cannot tell these cases apart.
        return try {
            val data = UserSignInData(
                device_id = deviceId,
                device_type_id = "2",
                device_token = deviceToken,
                email = email,
                password = password,
                mobile_no = mobileNo
            )
            client.post {
                url {
                    // Each call to appendPathSegments adds one segment after the path already on
                    // the URL. This one builds appapiv3/v1/user/accountapi/Api_Login.
                    appendPathSegments("appapiv3")
                    appendPathSegments("v1")
                    appendPathSegments("user")
                    appendPathSegments("accountapi")
                    appendPathSegments("Api_Login")

                    setBody(data)
                }
            }.body<SignDto?>()
        }

        catch (e: Exception) {
            // The stack trace is the only record of the failure. Nothing is rethrown.
            e.printStackTrace()
            null
        }
    }

    override suspend fun changePassword(
        accessToken: String,
        data: ChangePasswordData,
    ): ChangePasswordResponseDto?  {
        return try {
            client.post {
                url {
                    appendPathSegments("appapiv3")
                    appendPathSegments("api_Account")
                    appendPathSegments("Api_ChangePassword")

                    // Only the bearer token in this header identifies the account. Nothing in the
                    // body names the user.
                    header(key = HttpHeaders.Authorization, value = "Bearer $accessToken")

                    setBody(
                        data
                    )
                }
            }.body<ChangePasswordResponseDto?>()

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun deleteProfile(
        accessToken: String,
    ):DeleteAccountDto? {
        return try {
            // The account is deleted with a GET request that carries only the bearer token.
            client.get {
                url {
                    appendPathSegments("appapiv3")
                    appendPathSegments("api_Account")
                    appendPathSegments("Api_DeleteProfile")
                    header(HttpHeaders.Authorization,"Bearer $accessToken")
                }
            }.body<DeleteAccountDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun updateUserProfile(
        accessToken: String,
        data: UserUpdatedProfileDetails,
        profileImage: File,
    ): UpdatedProfileResponseDto? {
        return try {
            // The form fields are appended in a fixed order: seven text fields first, then the
            // optional image part.
            val formData = formData {
                with(data) {
                    append("FirstName", firstName)
                    append("LastName", lastName)
                    append("GenderId", genderId)
                    append("CountryId", countryId)
                    append("CityName", cityName)
                    append("MobileNo", mobileNo)
                    append("RegionId", regionId)
                    // Returning from the with block skips only the image part. The text fields
                    // above are already in the form, so the profile update is still sent without a
                    // picture.
                    if (profileImage.exists().not()) return@with
                    // A failure to read the image is caught here, so the update goes ahead with
                    // only the text fields instead of failing as a whole.
                    try {
                        profileImage?.let { image ->
                            val bytes = image.readBytes()
                            val mimeType = image.getMimeType()
                            append(
                                key = "ProfileImage",
                                value = bytes,
                                headers = Headers.build {
                                    append(HttpHeaders.ContentType, mimeType)
                                    // Every upload is named profile.jpg, whatever the file is
                                    // called. The content type comes from the file itself.
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=profile.jpg"
                                    )
                                }
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            client.post {
                url {
                    appendPathSegments("appapiv3")
                    appendPathSegments("api_Account")
                    appendPathSegments("Api_UpdateProfile")

                    header(HttpHeaders.Authorization, "Bearer $accessToken")
                    setBody(
                        MultiPartFormDataContent(
                            formData
                        )
                    )
                }
            }.body<UpdatedProfileResponseDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun addUserFeedBack(userFeedbackBody: UserFeedbackBody): UserFeedbackDto? {
        return try {
            // No Authorization header is sent with feedback, so it works without an access token.
            client.post {
                url {
                    appendPathSegments("appapiv3")
                    appendPathSegments("api_Account")
                    appendPathSegments("Api_Feedback")
                    setBody(userFeedbackBody)
                }
            }.body<UserFeedbackDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    override suspend fun addUserAdvertisement(userAdvertiseBody: UserAdvertiseBody): UserAdvertisementDto? {
        return try {
            // This uses GET with a body, unlike the other calls that send data.
            client.get {
                url {
                    appendPathSegments("appapiv3")
                    appendPathSegments("api_Account")
                    appendPathSegments("addusequery")
                    setBody(userAdvertiseBody)
                }
            }.body<UserAdvertisementDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
