package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// One comparison row: a value and sub-value on each side, a centred label between
// them, and a divider below unless this is the last row.
@Composable
fun ComparisonSecondaryRow(
    firstValue: String,
    firstSub: String,
    label: String,
    secondValue: String,
    secondSub: String,
    isLast: Boolean = false,
) {
    // At 20% onSurface the divider stays fainter than the 50% label text.
    val colorSecondaryContainer = MaterialTheme.colorScheme.onSurface.copy(alpha = .20f)
    val sub = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.5f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val primary = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall, vertical = MaterialTheme.spacing.medSmall
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each side and the label all take weight 1f, so the row splits into equal thirds
            // whatever the text lengths.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The value and sub-value share their side's third in equal halves.
                Text(
                    modifier = Modifier.weight(1f),
                    text = firstValue.substringBefore(".").take(5),
                    style = primary,
                )
                Text(
                    modifier = Modifier.padding(start = MaterialTheme.spacing.default)
                        .weight(1f),
                    text = firstSub.substringBefore(".").take(5),
                    style = primary,
                )
            }
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = sub,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = secondValue.substringBefore(".").take(5),
                    style = primary.copy(textAlign = TextAlign.End),
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = secondSub.substringBefore(".").take(5),
                    style = primary.copy(textAlign = TextAlign.End)
                )
            }
        }
        // The last row gets no divider, so no line is drawn under the final entry.
        if (!isLast)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = colorSecondaryContainer
            )
    }
}
