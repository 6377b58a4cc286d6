package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.account_dto.complete_sign_up.CompleteSignUpDto
import com.calsarel.cricradio.data.di.dto.account_dto.otp.OtpDto
import com.calsarel.cricradio.data.di.dto.account_dto.signup.SignDto
import com.calsarel.cricradio.data.di.dto.account_dto.sync_guest_user.SyncGuestUserDto
import com.calsarel.cricradio.data.di.dto.quiz.attempt.FinishedAttemptDto
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import com.calsarel.cricradio.domin.model.account.CompleteSignData
import com.calsarel.cricradio.domin.model.account.GuestUserData
import com.calsarel.cricradio.domin.model.account.OTPData
import com.calsarel.cricradio.domin.model.account.UserSignupData
import com.calsarel.cricradio.domin.model.quiz.FinishQuizRequest
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.utils.io.printStack

/**
 * Each call posts to a URL built by its own block and returns null on any exception, so callers
 * cannot tell a network failure from a decoding failure.
 */
class CricRadioApiImpl(
    private val client: HttpClient
) : CricRadioApi {

    override suspend fun finishQuizAttempt(finishQuizRequest: FinishQuizRequest): FinishedAttemptDto? {
        // Catching Exception also catches the coroutine's CancellationException, so a cancelled
        // call returns null here instead of propagating.
        return try {
            Log.d("PAGINATOR_TAG_QUIZ_ATTEMPT", "finishQuizAttempt req: $finishQuizRequest")
            client.post {
                url {
                    finishQuizAttemptBlock(finishQuizRequest)
                }
            }.body<FinishedAttemptDto>().also { res ->
                Log.d("PAGINATOR_TAG_QUIZ_ATTEMPT", "finishQuizAttempt res: $res")
            }
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "finishQuizAttempt e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * The body is decoded as Any?, so callers get no typed response and only null marks a failure.
     */
    override suspend fun likeShorts(likeShortData: LikeShortData): Any? {
        return try {
            client.post {
                url {
                    likeShortsBlock(likeShortData)
                }
            }.body()
        }catch (e : Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun syncGuestUser(guestUserData: GuestUserData): SyncGuestUserDto? {
        Log.d("TOKEN_TAG", "syncGuestUser req: $guestUserData")
        return try {
            client.post {
                url {
                    syncGuestUserBlock(guestUserData)
                }
            }.body<SyncGuestUserDto?>().also { res ->
                Log.d("TOKEN_TAG", "syncGuestUse rear: $res")
            }
        }catch (e: Exception) {
            Log.d("TOKEN_TAG", "syncGuestUser e: ${e.stackTraceToString()}")
            null
        }
    }

    override suspend fun signUserUp(
        userSignupData: UserSignupData
    ): SignDto? {
        return try {
            Log.d("API_TAG", "userSignupData: $userSignupData")
            client.post {
                url {
                    signUserUpBlock(userSignupData)
                }
            }.body()
        } catch (e :Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun verifyOtp(
        mobileNo: String,
        otp: String,
        countryCode: String
    ): OtpDto? {
        // Only the country code and number are logged, never the OTP.
        Log.d("API_TAG", "verifyOtp: $countryCode-$mobileNo")
        return try {
            // A blank country code falls back to the default one
            val otpData = OTPData(
                mobileNo = mobileNo,
                otp = otp,
                countryCode = countryCode.ifBlank { "+91" }
            )
            client.post {
                url {
                    verifyOtpBlock(otpData)
                }
            }.body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun completeUserSignUp(
        mobileNo: String,
        deviceToken: String,
        deviceId: String,
        name: String,
        email: String,
        password: String,
        countryCode: String,
        handSet: String,
        imei: String,
        location: String,
        mobileVersion: String,
        deviceTypeId: String
    ): CompleteSignUpDto? {
        // Only the country code and number are logged; the password and email are not.
        Log.d("API_TAG", "completeUserSignUp: $countryCode-$mobileNo")
        return try {
            // A blank country code falls back to the same default as in verifyOtp, and a blank
            // device type falls back to "2".
            val completeSignData = CompleteSignData(
                name = name,
                countryCode = countryCode.ifBlank { "+91" },
                handSet = handSet,
                imei = imei,
                location = location,
                mobileVersion = mobileVersion,
                mobileNo = mobileNo,
                email = email,
                password = password,
                deviceToken = deviceToken,
                deviceId = deviceId,
                deviceType = deviceTypeId.ifBlank { "2" }
            )

            client.post {
                url {
                    completeUserSignUpBlock(completeSignData)
                }
            }.body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
