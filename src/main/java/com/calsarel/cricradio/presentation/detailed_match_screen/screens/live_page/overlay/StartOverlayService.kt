package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.presentation.overlay_screen.OverlayService

fun startOverlayService(context: Context, pinnedMatchData: PinnedMatchData?) {
    val serviceIntent = Intent(context, OverlayService::class.java)
    val gson = Gson()
    // A null pinnedMatchData still serializes, to the string "null".
    val pinnedJson = gson.toJson(pinnedMatchData)

    val isRunning = isOverlayServiceRunning(context)

    // Move current activity to background
    (context as? Activity)?.moveTaskToBack(true)

    // A fresh start carries the JSON under "pinned_match_data_json_first", while a running service
    // gets it by broadcast under "pinned_match_data_json_second", so each key must match the side
    // that reads it.
    if (!isRunning) {
        // First-time startup
        serviceIntent.putExtra("pinned_match_data_json_first", pinnedJson)
        serviceIntent.setPackage(context.packageName)

        // Delay the service start slightly to ensure app is backgrounded first
        Handler(Looper.getMainLooper()).postDelayed({
            context.startForegroundService(serviceIntent)
        }, 150)
    } else {
        // Service is already running -> send data
        val updateIntent = Intent("${context.packageName}.UPDATE_OVERLAY").apply {
            putExtra("pinned_match_data_json_second", pinnedJson)
            // Limits delivery to receivers in this app's own package.
            setPackage(context.packageName)
        }

        // Also delay this broadcast slightly to ensure app is backgrounded
        Handler(Looper.getMainLooper()).postDelayed({
            context.sendBroadcast(updateIntent)
        }, 150)
    }
}
