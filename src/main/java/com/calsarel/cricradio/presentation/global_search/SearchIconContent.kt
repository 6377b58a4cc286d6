/*
 * Composable that draws the given painter as an icon, with a fixed accessibility description for
 * search.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun SearchIconContent(
    searchIcon: Painter
) {
    Icon(
        painter = searchIcon,
        contentDescription = "search anything."
    )
}
