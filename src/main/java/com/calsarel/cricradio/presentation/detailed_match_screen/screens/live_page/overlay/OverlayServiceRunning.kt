/*
 * Reports whether the overlay service is running by scanning the activity manager's list of
 * running services for that service's class name.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay

import android.app.ActivityManager
import android.content.Context
import com.calsarel.cricradio.presentation.overlay_screen.OverlayService

/**
 * Same check as TTSRepositoryImpl.isOverlayServiceRunning: the app's own running services are
 * matched by OverlayService's class name.
 */
fun isOverlayServiceRunning(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE puts no cap on the list's length; if no entry matches, the result is
    // false.
    return manager.getRunningServices(Integer.MAX_VALUE).any {
        it.service.className == OverlayService::class.java.name
    }
}
