package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Read/write accessors for the boolean states held by BowlersField.
private fun bowlersFieldFirstFlag(state: MutableState<Boolean>) = state.value
/**
 * Writing value makes Compose recompose everything that reads this state.
 */
private fun setBowlersFieldFirstFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
private fun bowlersFieldSecondFlag(state: MutableState<Boolean>) = state.value
/**
 * Same write-through as the first flag.
 */
private fun setBowlersFieldSecondFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
private fun bowlersFieldThirdFlag(state: MutableState<Boolean>) = state.value
/**
 * Same write-through as the first flag.
 */
private fun setBowlersFieldThirdFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun WicketsHeaderField(){
    // Only the top corners are rounded; the bottom edge joins the rows below.
    val shape = RoundedCornerShape(topStart = MaterialTheme.size.small, topEnd = MaterialTheme.size.small)
    // Modifier order matters: the outer padding insets the row from the screen edge, the clip
    // keeps the background inside the rounded corners, and the last padding spaces the label from
    // the border.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(shape)
            .border(width = Dp.Hairline, color = MaterialTheme.colorScheme.onSurface.copy(0.1f), shape = shape)
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Being the only child, this row takes all remaining width whatever the weight; the 3f
        // ratio only matters once siblings are added.
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The textAlign argument overrides the one inside style, so the label is
            // start-aligned, not centered.
            Text(
                stringResource(R.string.fall_of_wickets),
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.extraSmall
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}
