/*
 * Shows a time and a date on one line, split by a bar padded with spaces, in dimmed on-surface
 * colour at the theme's label-small size.
 */
package com.calsarel.cricradio.presentation.common.date_time_text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily

@Composable
fun DateTimeText(
    date: String,
    time: String
) {
    // Both strings are shown unformatted, so time "10:00" and date "Sat" render as "10:00    |
    // Sat"; alpha 0.35 mutes the text.
    Text(
        text = "$time    |    $date",
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily
        )
    )
}
