package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Draws a label and a value in a row,
// with an optional vertical divider after them.
@Composable
private fun AnalyticsBodyData(
    label: String, value: String, showDivider:Boolean = true
) {
    val labelStyle  = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily
    )
    // Same size as the label, but the heavier weight and different colour set the value apart.
    val valueStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.extraSmall
            ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts are limited to one line, so long content is cut off rather than wrapping and
        // the row stays a single line tall.
        Text(text = label, maxLines = 1, style = labelStyle)

        Text(text = value, maxLines = 1, style = valueStyle)

        if (showDivider) {
            // The start padding adds to the row's spacedBy gap, so the divider sits two extraSmall
            // steps from the value. The fixed height keeps the divider at medSmall instead of
            // stretching to the parent's full height.
            VerticalDivider(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.extraSmall)
                    .height(MaterialTheme.size.medSmall)
                    .width(1.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        }

    }
}
