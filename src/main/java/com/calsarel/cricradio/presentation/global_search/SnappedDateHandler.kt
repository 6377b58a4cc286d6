/*
 * Splits a snapped date into separate day, month and year int states. Because all three values
 * come from one valid LocalDate, together they always form a real date.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableIntState

import java.time.LocalDate

private class SnappedDateHandler(
    private val selectedDay: MutableIntState,
    private val selectedMonth: MutableIntState,
    private val selectedYear: MutableIntState,
) : (LocalDate) -> Unit {
    override fun invoke(snappedDate: LocalDate) {
        selectedDay.intValue = snappedDate.dayOfMonth
        selectedMonth.intValue = snappedDate.monthValue
        selectedYear.intValue = snappedDate.year
    }
}
