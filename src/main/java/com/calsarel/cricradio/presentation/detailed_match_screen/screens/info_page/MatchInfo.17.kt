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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Draws one comparison row: two values with an optional sub-label each, a centred label and
// an optional divider below.
@Composable
fun ComparisonRegularRow(
    firstValue: String,
    firstSub: String? = null,
    label: String,
    secondValue: String,
    secondSub: String? = null,
    firstColor: Color = MaterialTheme.colorScheme.onSurface,
    secondColor: Color = MaterialTheme.colorScheme.onSurface,
    isLast: Boolean = false
) {
    // These tints are derived from onSurface, so they follow the light or dark scheme.
    val lineColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .2f)
    val labelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .5f)
    val labelStyle = TextStyle(
        color = labelColor,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val valueStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val subTextStyle = TextStyle(
        color = primary600,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner parts are weighted 2:3:2, so the label gets 3/7 of the width and each side
        // 2/7. For 350dp after padding, that is 100dp, 150dp and 100dp.
        Row(
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.medSmall, horizontal = MaterialTheme.spacing.medSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // first teams details
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The caller's colour replaces only the colour. With the default onSurface the
                // style is unchanged.
                Text(
                    text = firstValue,
                    style = valueStyle.copy(color = firstColor)
                )
                // A null sub-label draws nothing. An empty string still draws "()".
                firstSub?.let {
                    Text(
                        text = "($it)",
                        style = subTextStyle,
                        modifier = Modifier.padding(start = MaterialTheme.spacing.smallest)
                    )
                }
            }
            // title 
            Text(
                text = label,
                style = labelStyle,
                modifier = Modifier.weight(3f)
            )
            // This mirrors the first side. The sub-label comes before the value, so both values
            // sit at the outer edges.
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                // Same rule as the first side: null is skipped, but an empty string shows "()".
                secondSub?.let {
                    Text(
                        text = "($it)",
                        style = subTextStyle,
                        modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall)
                    )
                }
                Text(
                    text = secondValue,
                    style = valueStyle.copy(color = secondColor)
                )
            }
        }
        // The divider separates rows, so the row marked last ends without a line under it.
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = lineColor
            )
        }
    }
}
