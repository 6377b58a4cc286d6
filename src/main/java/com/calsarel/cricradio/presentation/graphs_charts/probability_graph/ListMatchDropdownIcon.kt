/*
 * Draws the match list dropdown's trailing icon: the built-in rounded drop-down arrow, tinted with
 * contentColor and rotated by an angle held in State.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color

@Composable
fun TrailingIconContent(
    contentColor: Color,
    angle: State<Float>
) {
    // Reading angle.value here recomposes the icon whenever the angle state changes.
    Icon(
        imageVector = Icons.Rounded.ArrowDropDown,
        contentDescription = "",
        modifier = Modifier.rotate(angle.value),
        tint = contentColor
    )
}
