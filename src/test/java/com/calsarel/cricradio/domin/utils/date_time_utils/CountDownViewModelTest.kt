/*
 * Starts CountDownViewModel's counter on a formatted start time two days ahead and reads the first
 * non-zero state. It then restarts the counter on a past time and expects the default state.
 */
package com.calsarel.cricradio.domin.utils.date_time_utils

import android.app.Application
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J4: an upcoming match card counts down to its start time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountDownViewModelTest {
    /**
     * Gives a 12-hour time with an AM/PM marker, then day, short month and year, in the default
     * locale. Minutes are the finest unit, so seconds are dropped.
     */
    private val format = DateTimeFormatter.ofPattern("hh:mm a, dd MMM yyyy", Locale.getDefault())

    @Test
    fun countsDownToAStartTimeAndStopsAtZero() = runBlocking {
        val viewModel = CountDownViewModel()
        val start = LocalDateTime.now().plusDays(2).plusHours(3).plusMinutes(10)
        viewModel.startCounter(true, start.format(format))
        // States still showing "00" days are skipped, so the first tick carrying real values is
        // the one read.
        val left = withTimeout(5_000) { viewModel.countDownDateTime.first { it.days != "00" } }
        assertEquals("2", left.days)
        assertEquals("3", left.hours)
        assertEquals("0", left.seconds)

        viewModel.startCounter(true, LocalDateTime.now().minusHours(1).format(format))
        val done = withTimeout(5_000) { viewModel.countDownDateTime.first { it.days == "00" } }
        assertEquals(CountDownDateTime(), done)
        viewModel.cancelCountDown()
    }
}
