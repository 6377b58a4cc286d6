/*
 * Creates an open flag for the sign-up drop-down that starts as false. The get and set helpers
 * read and write that flag.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data object SignUpDropDownMenuState: () -> MutableState<Boolean> {
    /**
     * Each call makes a new, separate state, so toggles affect only the instance they hold.
     */
    override fun invoke() = mutableStateOf(false)
}

internal fun getSignUpDropDownMenu(state: MutableState<Boolean>) = state.value

internal fun setSignUpDropDownMenu(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
