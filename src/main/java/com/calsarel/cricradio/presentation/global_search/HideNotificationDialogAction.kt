/*
 * Closes the notification dialog by clearing the shared flag, undoing what
 * ShowNotificationDialogAction sets.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableState

private class HideNotificationDialogAction(
    private val showNotificationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showNotificationDialog.value = false
    }
}
