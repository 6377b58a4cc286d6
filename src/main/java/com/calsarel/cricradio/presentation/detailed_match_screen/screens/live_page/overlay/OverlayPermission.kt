package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.calsarel.cricradio.presentation.overlay_screen.OverlayService

/**
 * Opens the system screen where the user lets this app draw over other apps.
 */
fun requestOverlayPermission(context: Context) {
    val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:${context.packageName}")
    )
    context.startActivity(intent)
}

/**
 * Same check as TTSRepositoryImpl.isOverlayServiceRunning: the app's own running services are
 * matched by OverlayService's class name.
 */
fun isOverlayServiceRunning(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Integer.MAX_VALUE).any {
        it.service.className == OverlayService::class.java.name
    }
}
