/*
 * Turns events from the account-creation flow into screen changes: page moves on the pager, a flag
 * for the login view, snackbar messages and closing. Each page move is launched on the given
 * scope, so emit returns without waiting for the animation to finish. The login flag lives in a
 * shared MutableState that is read and written through the helper functions below. Pages 0, 1 and
 * 2 are the targets used here.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import android.content.Context

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.presentation.user_account.UiEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountPageEventCollector(
    private val scope: CoroutineScope,
    private val context: Context,
    private val close: () -> Unit,
    private val snackbarEvents: (String, Boolean) -> Unit,
    private val pagerState: PagerState,
    private val loginState: MutableState<Boolean>,
): FlowCollector<UiEvent> {
    /**
     * Any UiEvent type not listed falls to else and does nothing. Every branch yields Unit, so the
     * when expression has type Unit as emit requires.
     */
    override suspend fun emit(event: UiEvent) = when (event) {
        is UiEvent.OtpSent -> {
            scope.launch { pagerState.animateScrollToPage(1) }
            Unit
        }
        is UiEvent.OtpVerified -> {
            scope.launch{ pagerState.animateScrollToPage(2) }
            // After a verified code, the flow moves to page 2 and logs the
            // completion-of-registration event with the given context.
            val eventName = "fb_mobile_complete_registration"
            logMeta(eventName, context)
            Unit
        }
        is UiEvent.Finished -> close()
        is UiEvent.Login -> {
            setCreateAccountLogin(loginState, true)
            Unit
        }
        // Outside the login view this goes back to the first page; inside it, it leaves the login view.
        is UiEvent.Signup -> when (getCreateAccountLogin(loginState)){
            // When not in the login view, this returns the pager to page 0.
            false -> {
                scope.launch { pagerState.animateScrollToPage(0) }
                Unit
            }
            // When already in the login view, this only clears the flag and does not move the
            // pager.
            true -> setCreateAccountLogin(loginState, false)
        }
        is UiEvent.ShowSnackbar -> {
            // The message is always shown. A false status shows it without any page change.
            snackbarEvents(event.message, event.status)
            // A successful result returns to the first page.
            when {
                event.status -> scope.launch { pagerState.animateScrollToPage(0) }
            }
            Unit
        }
        else -> Unit
    }
}

internal fun getCreateAccountLogin(state: MutableState<Boolean>) = state.value

internal fun setCreateAccountLogin(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
