/*
 * Holds the UI state for forgot-password: a loading flag, the response data and error text, all
 * idle by default.
 */
package com.calsarel.cricradio.presentation.user_account

import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto.ForgotPasswordResponseDto

data class ForgotPasswordResponseState(
        val isLoading: Boolean? = false,
        val data: ForgotPasswordResponseDto? = null,
        val error: String? = null
)
