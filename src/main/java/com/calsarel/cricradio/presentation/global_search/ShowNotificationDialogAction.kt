/*
 * Opens the notification dialog by setting the shared showNotificationDialog flag to true, which
 * HideNotificationDialogAction clears again.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableState

private class ShowNotificationDialogAction(
    private val showNotificationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showNotificationDialog.value = true
    }
}
