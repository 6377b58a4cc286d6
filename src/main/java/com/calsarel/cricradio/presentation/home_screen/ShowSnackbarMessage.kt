/*
 * Shows one snackbar with the given text, a chat icon on the left and a Primary700 tint, using the
 * SnackbarVisualsCustom visuals.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.material3.SnackbarHostState
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.Primary700

/**
 * Shows a snackbar message.
 */
internal class ShowSnackbarMessage(
    private val snackbarState: SnackbarHostState,
    private val message: String
) {
    /**
     * showSnackbar suspends until this snackbar is dismissed or times out, and waits its turn if
     * another snackbar is already showing.
     */
    suspend fun show() {
        snackbarState.showSnackbar(
            SnackbarVisualsCustom(
                message = message,
                leftIconId = R.drawable.chat_icon,
                leftIconTint = Primary700,
            )
        )
    }
}
