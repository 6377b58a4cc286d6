package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary600
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.LayBackBoxes

@Composable
private fun AnalyticsHeaderData(label: String, currentEvent: String, previousEvent: String) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    // The bold style's onSurface colour is only a default, because both uses below replace it
    // through copy.
    val textStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing space adds to the extraSmall gap from spacedBy, so the label sits a little
        // further from the values than the values sit from each other.
        Text(text = "$label ", style = textStyle)
        // Current value in the primary colour
        Text(text = currentEvent, style = textStyle2.copy(color = primary400))
        // Previous value in the secondary colour
        Text(text = previousEvent, style = textStyle2.copy(color = secondary600))
    }
}

/**
 * Same row layout as AnalyticsHeaderData, but the label is bold and the two values go to
 * LayBackBoxes instead of coloured text.
 */
@Composable
private fun AnalyticsHeaderDataLayBack(label: String, currentEvent: String, previousEvent: String) {
    val textStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Limited to one line so a long label cannot wrap and make the row taller.
        Text(
            text = "$label ",
            style = textStyle2,
            maxLines = 1
        )

        // Values shown in the lay/back boxes
         LayBackBoxes(
            currentEvent,
            previousEvent,
            MaterialTheme.spacing.smallest
        )
    }
}
