/*
 * Installs a tap detector on a pointer input scope. On each tap it reads a private preference flag
 * and starts MainActivity unless that flag is true.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.calsarel.cricradio.MainActivity

internal suspend fun PointerInputScope.detectTapToRelaunch(context: Context) {
    // The flag is read on every tap, so a change applies without restarting the detector. A
    // missing key reads as false, which allows the relaunch.
    detectTapGestures(onTap = {
        val prefs = context.getSharedPreferences(
            "OVERLAY_SHARED_PREF_START_ACTIVITY",
            Context.MODE_PRIVATE
        )
        val shouldNotRelaunch = prefs.getBoolean(
            "OVERLAY_SHARED_PREF_RELAUNCH_CHECK",
            false
        )
        if (!shouldNotRelaunch) {
            val launchIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes
                // the task's existing activities first.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(launchIntent)
        }
    })
}
