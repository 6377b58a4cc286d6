/*
 * Function object that clears the showSignup flag, used as the sheet's dismiss request handler.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.runtime.MutableState

/**
 * Hides the signup bottom sheet.
 */
internal class HideSignupSheet(private val showSignup: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showSignup.value = false
    }
}
