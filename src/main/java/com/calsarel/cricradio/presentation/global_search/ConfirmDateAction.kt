/*
 * Turns the three picker int states into a LocalDate when confirmed, reports that date and then
 * dismisses; if the combination is invalid, neither callback runs.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableIntState

import java.time.DateTimeException
import java.time.LocalDate

private class ConfirmDateAction(
    private val onDateSelected: (LocalDate) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedYear: MutableIntState,
    private val selectedMonth: MutableIntState,
    private val selectedDay: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val date = try {
            LocalDate.of(
                readSelectedYear(selectedYear),
                readSelectedMonth(selectedMonth),
                readSelectedDay(selectedDay)
            )
        } catch (e: DateTimeException) {
            // A day that does not exist in the chosen month, such as 31 with month 2, throws here,
            // so nothing is reported and the picker stays open.
            return
        }
        onDateSelected(date)
        onDismiss()
    }
}

private fun readSelectedYear(state: MutableIntState): Int = state.intValue

private fun readSelectedMonth(state: MutableIntState): Int = state.intValue

private fun readSelectedDay(state: MutableIntState): Int = state.intValue
