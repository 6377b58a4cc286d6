/*
 * Builds the overlay-permission settings intent aimed at this app's package and starts it from the
 * given context. The function returns without learning whether the user granted the permission.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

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
