/*
 * Draws the trailing icons of the header dropdown. The private composable shows the built-in
 * rounded drop-down arrow, rotated by an angle kept in State. trailingIcon instead paints a
 * drawable resource and chooses its tint from isError.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
private fun headerDropdownIcon(
    iconColor: Color,
    trailingIconAngle: State<Float>
) {
    // Reading trailingIconAngle.value here recomposes the icon when the angle changes; for
    // example, 180 draws the arrow upside down.
    Icon(
        imageVector = Icons.Rounded.ArrowDropDown,
        contentDescription = "",
        modifier = Modifier.rotate(trailingIconAngle.value),
        tint = iconColor
    )
}

/**
 * Drawable trailing icon of the header dropdown field, in the error colour when isError.
 */
@Composable
fun trailingIcon(
    isError: Boolean,
    icon: Int,
    iconColor: Color,
    modifier: Modifier
) {
    // icon must be a drawable resource id, because painterResource loads the image from it.
    Icon(
        painter = painterResource(icon),
        contentDescription = "",
        modifier = modifier,
        tint = if (isError) MaterialTheme.colorScheme.error else iconColor
    )
}
