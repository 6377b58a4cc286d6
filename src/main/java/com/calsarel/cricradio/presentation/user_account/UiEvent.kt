/*
 * Signals the account views react to: a snackbar carrying a message and a status flag, and fixed
 * objects for navigation and completed steps.
 */
package com.calsarel.cricradio.presentation.user_account

sealed class UiEvent {
    data class ShowSnackbar(val message: String = "", val status: Boolean = false) : UiEvent()
    data object Login : UiEvent()
    data object Default : UiEvent()
    data object Signup : UiEvent()
    data object Refresh : UiEvent()
    data object Close : UiEvent()
    data object SignIn : UiEvent()
    data object Finished : UiEvent()
    data object OtpSent : UiEvent()
    data object OtpVerified : UiEvent()
    data object PasswordReset : UiEvent()
}
