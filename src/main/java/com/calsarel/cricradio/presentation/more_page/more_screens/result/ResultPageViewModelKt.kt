/*
 * Returns the current time as whole seconds since the Unix epoch, as a decimal string, used as the
 * default end date.
 */
@file:JvmName("ResultPageViewModelKt")

package com.calsarel.cricradio.presentation.more_page.more_screens.result

import java.time.Instant
import java.time.temporal.ChronoUnit

fun getCurrentTime(): String {
    val currentTime = Instant.now()

    // Subtract hours
    val newTime = currentTime.minus(0, ChronoUnit.HOURS)

    val unixTime = newTime.epochSecond
    val stringTime = unixTime.toString()
    return stringTime
}
