/*
 * Requests the given screen orientation on the hosting activity while this composable is composed,
 * and on disposal resets it to portrait and runs the caller's callback.
 */
package com.calsarel.cricradio.presentation.common.lock_screen_orientation

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.calsarel.cricradio.findActivity

@Composable
fun LockScreenOrientation(
    orientation: Int,
    onDispose: () -> Unit = {}
) {
    val context = LocalContext.current

    // A changed orientation disposes this effect, which sets portrait, before the new value is
    // applied.
    DisposableEffect(orientation) {
        val activity = context.findActivity()

        if (activity == null) {
            // Without an activity, no orientation is set, but the callback still runs on disposal.
            return@DisposableEffect onDispose { onDispose() }
        } else {
            activity.requestedOrientation = orientation
        }

        // Back to portrait once the effect leaves the composition
        onDispose {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            onDispose()
        }
    }
}
