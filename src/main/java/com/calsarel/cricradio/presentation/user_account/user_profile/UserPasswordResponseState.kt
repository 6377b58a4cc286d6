/*
 * Carries the loading flag, change-password response and error text for a password change request;
 * all three fields default to null.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import com.calsarel.cricradio.data.di.dto.change_password_dto.ChangePasswordResponseDto

data class UserPasswordResponseState(
    val isLoading: Boolean?=null,
    val data: ChangePasswordResponseDto?=null,
    val error: String?=null
)
