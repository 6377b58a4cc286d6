/*
 * Draws a pair of equal square boxes, each centering one short label, separated by a fixed gap.
 * All three elements are emitted straight into the caller's layout with no wrapping container, so
 * the calling composable decides how they line up. Both boxes share one text style and one corner
 * radius, and they differ only in background color and in which value they show.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.presentation.common.ui.theme.backRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Two colored, labelled boxes with a spacer between them: the "back" value
// first, then the "lay" value.

@Composable
fun LayBackBoxes(
    lay: String,
    back: String,
    spacing: Dp = MaterialTheme.spacing.small,
    size: Dp = MaterialTheme.size.medLarge
) {

    // Built once per composition and shared by both labels, so any font change affects both boxes.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = MaterialTheme.typography.labelSmall.fontSize
    )

    // The clip comes before the background, so the fill is cut to the rounded corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.smallest))
            .size(size)
            .background(primary700),
        contentAlignment = Alignment.Center
    ){
        Text(text = back, style = textStyle)
    }

    // Only a width is set, so this gap separates the boxes only when the parent lays them out
    // horizontally.
    Spacer(modifier = Modifier.width(spacing))

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.size.smallest))
            .size(size)
            .background(backRed),
        contentAlignment = Alignment.Center
    ){
        // The lay value is shown on the backRed background.
        Text(text = lay, style = textStyle)
    }
}
