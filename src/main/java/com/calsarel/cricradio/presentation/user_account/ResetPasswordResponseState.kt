/*
 * Holds the UI state for reset-password: a loading flag, the response data and error text, all
 * idle by default.
 */
package com.calsarel.cricradio.presentation.user_account

import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordResponse

data class ResetPasswordResponseState(

        val isLoading: Boolean? = false,
        val data: ResetPasswordResponse? = null,
        val error: String? = null
)
