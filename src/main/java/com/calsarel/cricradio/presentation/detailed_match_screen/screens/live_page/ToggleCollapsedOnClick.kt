/*
 * Click handler that flips the shared isCollapsed state, so two calls restore it.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.runtime.MutableState

private class ToggleCollapsedOnClick(private val isCollapsed: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        isCollapsed.value = !isCollapsed.value
    }
}
