/*
 * Counts down once per second from now to a target date string and publishes the remaining days,
 * hours, minutes and seconds as a StateFlow. startCounter parses both times with one pattern,
 * splits their gap into units and publishes through emitCountDown. Only countDownJob is kept, and
 * a new start, cancelCountDown or onCleared cancels it.
 */
package com.calsarel.cricradio.domin.utils.date_time_utils

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class CountDownViewModel @Inject constructor() : ViewModel() {
    /**
     * Starts at all "00" and keeps the last emitted value after the job stops, since nothing
     * resets it.
     */
    private val _countDownDateTime = MutableStateFlow(CountDownDateTime())
    val countDownDateTime = _countDownDateTime.asStateFlow()
    private var countDownJob: Job? = null

    @SuppressLint("SimpleDateFormat")
    fun startCounter(showFullDate: Boolean, endDate: String) {
        // With showFullDate the times have minute resolution; otherwise only the year is parsed.
        // endDate must match the chosen pattern.
        val format = if (showFullDate) {
            "hh:mm a, dd MMM yyyy"
        } else {
            "yyyy"
        }
        val locale = Locale.ENGLISH
        val dateFormat = SimpleDateFormat(format, locale)
        // Cancelling first keeps one loop at most writing to the flow.
        countDownJob?.cancel()
        // This scope is not tied to the ViewModel, so cancelCountDown, a later start or onCleared
        // stops it.
        countDownJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                try {
                    // Formatting now with the same pattern and parsing it back drops everything
                    // finer than the pattern, such as the current seconds.
                    val currentDateAndTime: String = LocalDateTime.now()
                        .format(DateTimeFormatter.ofPattern(format, locale))
                    val date2: Date =
                        dateFormat.parse(currentDateAndTime) ?: Date()
                    // An endDate that doesn't match throws ParseException on every pass, so the
                    // loop logs it and retries each second without emitting.
                    val date1: Date = dateFormat.parse(endDate) ?: Date()
                    // now get the time difference i.e remaining days, hours, minutes, and seconds
                    val difference: Long = date1.time - date2.time

                    // A reached or past end date emits zeros once and ends the loop.
                    if (difference <= 0L) {
                        emitCountDown(
                            seconds = "00",
                            minutes = "00",
                            hours = "00",
                            days = "00"
                        )
                        break
                    }

                    // now based on the time in milliseconds, calculate the days, hours, minutes and seconds
                    val seconds_in_milli: Long = 1000
                    // Example: a gap of 90,060,000 ms gives 90060 s, 1501 min, 25 h and 1 day,
                    // emitted as 0 s, 1 min, 1 h, 1 day. Neither parsed date carries seconds, so
                    // secondsMod stays 0.
                    val seconds = difference / seconds_in_milli
                    val secondsMod = seconds % 60

                    val minutes_in_milli = (1000 * 60).toLong()
                    val minutes = difference / minutes_in_milli
                    val minutesMod = minutes % 60

                    val hours_in_milli = (1000 * 60 * 60).toLong()
                    val hours = difference / hours_in_milli
                    val hoursMod = hours % 24

                    val days_in_milli: Long = (1000 * 60 * 60 * 24).toLong()
                    val days = difference / days_in_milli
                    // Days past 365 wrap, so 400 days shows as 35.
                    val daysMod = days % 365

                    // Values aren't zero-padded: 5 minutes emits "5".
                    emitCountDown(
                        seconds = "${secondsMod.toInt()}",
                        minutes = "${minutesMod.toInt()}",
                        hours = "${hoursMod.toInt()}",
                        days = "${daysMod.toInt()}"
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                delay(1000)
            }
        }
    }

    private suspend fun emitCountDown(
        seconds: String,
        minutes: String,
        hours: String,
        days: String,
    ) = _countDownDateTime.emit(
        CountDownDateTime(
            seconds = seconds,
            minutes = minutes,
            hours = hours,
            days = days
        )
    )


    /**
     * Stops updates but leaves the last value in the flow.
     */
    fun cancelCountDown() {
        countDownJob?.cancel()
    }

    override fun onCleared() {
        countDownJob?.cancel()
        super.onCleared()
    }
}
