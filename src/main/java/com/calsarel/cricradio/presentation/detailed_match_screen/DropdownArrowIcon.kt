/*
 * Draws a rounded drop-down arrow icon tinted with the given color and rotated by an angle that
 * getTrailingIconAngle derives from a float state.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color

/**
 * Takes the State object itself rather than its float value, so getTrailingIconAngle decides how
 * the angle is read.
 */
@Composable
private fun DropdownArrowIcon(
    color: Color,
    trailingIconAngel: State<Float>
) = Icon(
    imageVector = Icons.Rounded.ArrowDropDown,
    contentDescription = "",
    modifier = Modifier.rotate(getTrailingIconAngle(trailingIconAngel)),
    tint = color
)
