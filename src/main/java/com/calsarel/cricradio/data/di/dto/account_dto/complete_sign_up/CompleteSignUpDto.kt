/*
 * Serializable envelope for a complete-sign-up response, where status code, payload and error are
 * all nullable and default to null when absent.
 */
package com.calsarel.cricradio.data.di.dto.account_dto.complete_sign_up

import com.calsarel.cricradio.data.di.dto.account_dto.otp.Error
import kotlinx.serialization.Serializable

@Serializable
data class CompleteSignUpDto(
    val statusCode:    Int?           = null,
    val responseData:  ResponseData?  = null,
    val error:         Error?         = null
)
