/*
 * Callback object that sets the sign-up flag; because it is a () -> Unit, it fits anywhere a plain
 * lambda does.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.runtime.MutableState

class ShowSignupSheet(private val showSignupState: MutableState<Boolean>) : () -> Unit {
    /**
     * Invoking this only ever sets the shared flag to true.
     */
    override fun invoke() {
        showSignupState.value = true
    }
}
