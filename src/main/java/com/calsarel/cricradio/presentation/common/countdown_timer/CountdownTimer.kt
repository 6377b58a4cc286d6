package com.calsarel.cricradio.presentation.common.countdown_timer

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import com.calsarel.cricradio.domin.utils.date_time_utils.CountDownViewModel
import com.calsarel.cricradio.domin.utils.extension_functions.formatTimestamp
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

@SuppressLint("DefaultLocale")
@Composable
fun CountdownTimer(
    targetTime: Long, // Target time in milliseconds
    style: TextStyle,
    countDownViewModel: CountDownViewModel = hiltViewModel()
) {
        val dateTimeDetail by countDownViewModel.countDownDateTime.collectAsState()
        val endDate = targetTime.formatTimestamp(true)
        // Keyed on targetTime, so the counter restarts only when the target changes.
        LaunchedEffect(targetTime) {
            countDownViewModel.startCounter(true, endDate)
        }

        Text(
            text = "${dateTimeDetail.days}d:${dateTimeDetail.hours}h:${dateTimeDetail.minutes}m:${dateTimeDetail.seconds}s",
            style = style
        )

}



@SuppressLint("DefaultLocale")
@Composable
fun BasicCountdownTimer(
    targetTime: Long,
    style: TextStyle
) {
    val timeLeft = remember { mutableLongStateOf(targetTime) }

    // Every change to timeLeft restarts this effect and recomposes the Text, so the label is
    // recomputed against the current clock about once per second.
    LaunchedEffect(key1 = timeLeft.longValue) {
        // Continue updating the timer as long as there's time left
        while (timeLeft.longValue > 0) {
            delay(1000L)
            // timeLeft holds an epoch timestamp, so each tick moves it back by only 1 ms.
            timeLeft.longValue = timeLeft.longValue - 1
        }
    }

    Text(
        text = formatTimeRemaining(timeLeft.longValue),
        style = style
    )

}

// Helper function to format the time remaining.
fun formatTimeRemaining(targetTimeMillis: Long): String {
    val diffInMillis = targetTimeMillis - System.currentTimeMillis()
    if (diffInMillis <= 0) return "00 00 00 00" // Event has occurred

    val seconds = diffInMillis / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24

    val result = StringBuilder()
    // Each unit is added when its total count is positive. For example, 90061000 ms gives "1 d:1
    // h:1 m:1 s", and an inner unit can still show 0.
    if (days > 0) result.append("${days} d:")
    if (hours > 0) result.append("${hours % 24} h:")
    if (minutes > 0) result.append("${minutes % 60} m:")
    if (seconds > 0) result.append("${seconds % 60} s")
    return result.toString().trim()
}



@SuppressLint("DefaultLocale")
@Composable
fun BasicCountdownTimer(
    matchDateTimeStamp: String,
    style: TextStyle,
    modifier: Modifier
) {
    // An unparsable string gives 0L. The loop then never runs and the text shows "00h 00m 00s".
    val targetTimeMillis = matchDateTimeStamp.convertToMillis()
    val timeLeft = remember { mutableLongStateOf(targetTimeMillis) }
    // This is recomputed on each recomposition, which the timeLeft ticks trigger.
    val formattedTime = formatTimeDifference(targetTimeMillis)
    // Countdown logic: Decrease timeLeft every second
    LaunchedEffect(key1 = timeLeft.longValue) {
        while (timeLeft.longValue > 0) {
            delay(1000L)
            timeLeft.longValue = timeLeft.longValue - 1
        }
    }

    // Display the formatted time on the UI
    Text(
        text = formattedTime,
        modifier = modifier,
        style = style
    )
}

fun String.convertToMillis(): Long {
    // Remove "st", "nd", "rd", "th" from the day part
    val cleanedString = this.replace(Regex("(st|nd|rd|th)"), "")

    // Format of the cleaned input string
    val inputDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm z", Locale.ENGLISH)

    // Month abbreviations must be in English. Any parse failure returns 0L instead of
    // throwing.
    return try {
        // Parse the cleaned string to a Date object
        val date = inputDateFormat.parse(cleanedString)

        // Return the time in milliseconds, or 0L if parsing fails
        date?.time ?: 0L
    } catch (e: Exception) {
        // Log the error for debugging
        Log.e("DateConversionError", "$cleanedString : ${e.message}")
        0L
    }
}

@SuppressLint("DefaultLocale")
 fun formatTimeDifference(targetTimeMillis: Long): String {
    val currentTimeMillis = System.currentTimeMillis()
    val difference = targetTimeMillis - currentTimeMillis

    // Calculate days, hours, minutes, and seconds
    val days = TimeUnit.MILLISECONDS.toDays(difference)
    val hours =
        TimeUnit.MILLISECONDS.toHours(difference) % 24 // Get remaining hours after days
    val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) % 60 // Remaining minutes
    val seconds = TimeUnit.MILLISECONDS.toSeconds(difference) % 60 // Remaining seconds

    // Seconds are dropped once a full day remains. For example, 90061000 ms gives "01d:01h:01m",
    // and 3661000 ms gives "01h:01m:01s".
    return if (difference < 0) {
        "00h 00m 00s"
    } else if (days > 0) {
        "%02dd:%02dh:%02dm".format(days, hours, minutes) // Include days
    } else {
        "%02dh:%02dm:%02ds".format(hours, minutes, seconds) // Without days
    }
}
