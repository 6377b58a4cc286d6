/*
 * Builds a reset password result from the response's status code, its message and the mobile
 * number nested in responseData.userProfile, printing the whole DTO to standard output first.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.reset_password_response_dto.ResetPasswordResponseDto
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordResponse

fun ResetPasswordResponseDto.resetPasswordDtoMapper(): ResetPasswordResponse?{
    println("ResetPasswordResponseDto :: $this")
    // If statusCode is null, Kotlin's toString gives the text "null", so the status passed on is
    // never a null value.
    val statusCode = this.statusCode.toString()
    val responseData = this.responseData
    val message = responseData?.message
    val userProfile = responseData?.userProfile
    val mobileNo = userProfile?.mobileNo

    return try {
       ResetPasswordResponse(
           statusCode = statusCode,

           message = message,
           mobileNo = mobileNo

       )
    }catch (e:Exception){
        e.printStackTrace()
       null
    }

}
