/*
 * A callback that writes each received string into the given MutableState, so Compose readers of
 * that state recompose.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

import androidx.compose.runtime.MutableState

class SelectedRankChange(private val selectedRankState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        selectedRankState.value = p1
    }
}
