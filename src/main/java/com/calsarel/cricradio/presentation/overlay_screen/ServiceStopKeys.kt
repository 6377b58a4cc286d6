/*
 * Defines the intent action string for stopping the overlay service.
 */
package com.calsarel.cricradio.presentation.overlay_screen

object ServiceStopKeys {
    const val ACTION_STOP_OVERLAY_SERVICE = "com.example.action.STOP_OVERLAY_SERVICE"
}
