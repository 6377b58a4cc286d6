/*
 * Stores each date it receives in the shared selectedDate state, replacing whatever value was
 * there before.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableState

import java.time.LocalDate

private class DateSelectedCallback(
    private val selectedDate: MutableState<LocalDate>,
) : (LocalDate) -> Unit {
    override fun invoke(it: LocalDate) {
        selectedDate.value = it
    }
}
