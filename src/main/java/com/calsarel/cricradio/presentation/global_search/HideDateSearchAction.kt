/*
 * Hides date search by clearing the shared showDateSearch flag, and calling it again changes
 * nothing.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.runtime.MutableState

private class HideDateSearchAction(
    private val showDateSearch: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDateSearch.value = false
    }
}
