/*
 * Shows a countdown from totalTime seconds as a circular arc that shrinks as time passes, around
 * an mm:ss label, and calls onTimeUp once the count reaches zero. The count lives in timeLeft, and
 * a LaunchedEffect keyed on it ticks once per second. Each change to timeLeft relaunches the
 * effect, so a chain of one-second ticks drives the countdown.
 */
package com.calsarel.cricradio.presentation.parts_screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import java.util.Locale

@Composable
fun CountdownTimer(
    totalTime: Int,
    onTimeUp: () -> Unit,
    modifier: Modifier = Modifier,
    strokeColor: Color = Color(0xFFFAC86E),
    backgroundColor: Color = Color.DarkGray,
    strokeWidth: Float = 12f
) {
    // The count starts at totalTime and is kept across recompositions by remember.
    var timeLeft by remember { mutableIntStateOf(totalTime) }

    // Each decrement changes the key, which cancels this effect and starts it again, so there is
    // one tick per second. At zero it calls onTimeUp and schedules no further tick.
    LaunchedEffect(timeLeft) {
        if (timeLeft > 0) {
            delay(1000L)
            timeLeft--
        } else {
            onTimeUp()
        }
    }

    // progress from 1f to 0f
    val progress = timeLeft / totalTime.toFloat()

    Box(
        modifier = modifier.size(55.dp),
        contentAlignment = Alignment.Center
    ) {
        // A start angle of 270 degrees is twelve o'clock, and the sweep shrinks with the time
        // left: 30 of 60 seconds sweeps 180 degrees.
        Canvas(
            modifier = Modifier.size(55.dp)
        ) {
            // background circle
            drawCircle(
                color = backgroundColor,
                radius = size.minDimension / 2,
                style = Stroke(width = strokeWidth)
            )

            // progress arc
            drawArc(
                color = strokeColor,
                startAngle = 270f,
                sweepAngle = 360 * progress,
                useCenter = false,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }


        // The label shows whole minutes and the remaining seconds, so 75 seconds shows as 01:15.
        // Locale.ENGLISH keeps the digits ASCII.
        Text(
            text = String.format(
                Locale.ENGLISH,
                "%02d:%02d", timeLeft / 60,
                timeLeft % 60
            ),
            color = strokeColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
