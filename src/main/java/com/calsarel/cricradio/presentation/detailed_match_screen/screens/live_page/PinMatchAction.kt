/*
 * Helpers for pinning the shown match to the overlay. They cover the request for its pinned data,
 * the draw-over-apps permission check and the preference flag recording that the overlay service
 * was started.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import android.content.Context
import android.provider.Settings
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchViewModel

/**
 * Asks for the pinned-match data of the shown match (without odds). Does nothing until the match
 * details and their key are present.
 */
fun handlePinMatchAction(response: DetailedMatchDataState, pinViewModel: PinnedMatchViewModel) {
    response.fullMatchDetails?.key?.let { matchKey ->
        pinViewModel.getPinnedMatchData(matchKey, false)
    }
}

fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

/**
 * The overlay preferences that MainActivity and the overlay's relaunch tap share. startService
 * records that the pinned-match overlay was started from the app.
 */
class SharedPreferencesUtil(context: Context) {
    private val prefs =
        context.getSharedPreferences("OVERLAY_SHARED_PREF_START_ACTIVITY", Context.MODE_PRIVATE)

    fun startService() {
        // apply() updates the in-memory value at once and writes to disk in the background, so the
        // call does not wait for storage.
        prefs.edit().putBoolean("OVERLAY_SHARED_PREF_SERVICE_STARTED", true).apply()
    }
}
