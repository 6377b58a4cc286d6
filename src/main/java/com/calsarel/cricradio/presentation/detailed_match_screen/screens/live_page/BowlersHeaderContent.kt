/*
 * Wraps BowlersHeader, called with false, in a RowScope composable lambda usable as row content.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val bowlersHeaderContent: @Composable RowScope.() -> Unit = {
    BowlersHeader(false)
}
