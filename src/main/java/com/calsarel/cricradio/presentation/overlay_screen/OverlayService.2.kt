package com.calsarel.cricradio.presentation.overlay_screen

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Notification ID used by the overlay service.
 */
private const val NOTIFICATION_ID = 101

const val OVERLAY_TEST = "OVERLAY_TEST"

/**
 * All overlay logs share the OVERLAY_TEST tag, so they can be filtered together.
 */
fun logOverlay(message: String) {
    Log.d(OVERLAY_TEST, message)
}



@Composable
fun TESTTT(){
    // Held in remember, so it survives recomposition but resets when this leaves the composition.
    var show by remember { mutableStateOf(false) }



    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.Red)
                .clickable {
                    // Each click flips the visibility state used below.
                    show = !show
                }
        )
        AnimatedVisibility(visible = show) {

        }
    }
}
