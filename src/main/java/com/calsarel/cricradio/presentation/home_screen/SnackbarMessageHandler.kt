/*
 * Adapts the page's message callback to snackbars: each call launches a coroutine on scope that
 * shows the message, so the caller never suspends or waits.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles snackbar messages.
 */
internal class SnackbarMessageHandler(
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState
) : (String, Boolean) -> Unit {

    override fun invoke(message: String, isAuth: Boolean) {
        scope.launch { ShowSnackbarMessage(snackbarState, message).show() }
    }
}
