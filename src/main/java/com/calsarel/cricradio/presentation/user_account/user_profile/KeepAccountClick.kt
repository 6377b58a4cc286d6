/*
 * Dismiss handler: each invocation sets the shared showWarning state to false.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.compose.runtime.MutableState

class KeepAccountClick(private val showWarning: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showWarning.value = false
    }

}
