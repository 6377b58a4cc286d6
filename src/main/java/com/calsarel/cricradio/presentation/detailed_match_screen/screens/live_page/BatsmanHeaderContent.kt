/*
 * Wraps BatsmanHeader in a RowScope composable lambda that can be passed as row content.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val batsmanHeaderContent: @Composable RowScope.() -> Unit = {
    BatsmanHeader()
}
