package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsBody
import com.calsarel.cricradio.presentation.overlay_screen.PinnedMatchResponseState

/**
 * Lays out a header row, a body column and a footer row stacked vertically.
 */
@Composable
private fun BaseInformativeFields(
    modifier: Modifier,
    header: @Composable RowScope.() -> Unit,
    body: @Composable ColumnScope.() -> Unit,
    footer: @Composable RowScope.() -> Unit,
) {
    // Only this outer column gets the caller's modifier. The inner containers use a bare Modifier,
    // so each one wraps its content instead of filling the width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Header, body and footer always stack in this fixed order. Arrangement.Top keeps them
            // at the top when the column is taller than its content.
            header()
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            body()
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            footer()
        }
    }
}

// State accessors used by the live page composables.

private fun liveMatchPageFlag(state: State<Boolean>): Boolean =
    state.value

/**
 * Writing value makes every composable that read this state recompose with the new text. Unlike
 * the other setters, this one is visible across the module.
 */
internal fun setLiveMatchPageFirstText(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setLiveMatchPageSecondText(state: MutableState<String>, s: String) {
    state.value = s
}

private fun gifDisplayPinnedMatchState(state: State<PinnedMatchResponseState>): PinnedMatchResponseState =
    state.value

private fun setGifAsyncImageValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun gifCardControlsValue(state: State<Float>): Float =
    state.value

private fun setBowlerFooterFallOfWickets(state: MutableState<FallOfWicketsBody>, body: FallOfWicketsBody) {
    state.value = body
}
