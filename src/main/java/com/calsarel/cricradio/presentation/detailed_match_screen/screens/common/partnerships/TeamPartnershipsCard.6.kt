package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Draws one batsman's name with his runs and balls faced.
@Composable
fun PartnershipPlayerInfo(
    name: String,
    balls: String,
    runs: String,
    isFirst: Boolean,
    labelStyle: TextStyle,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    // The first batsman of the pair is highlighted with the primary color
    val nameColor = if (isFirst) MaterialTheme.colorScheme.primary else Secondary500
    val nameStyle = TextStyle(
        color = nameColor,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = ManropeFontFamily
    )
    // Balls use onSurface at 60% alpha so they read as secondary to the runs, which take the
    // caller's labelStyle.
    val ballsStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = ManropeFontFamily
    )
    // fillMaxWidth gives horizontalAlignment room to act, so passing Alignment.End pushes both
    // lines to the far edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
        horizontalAlignment = horizontalAlignment,
        modifier = Modifier.fillMaxWidth()
    ) {
        // maxLines = 1 keeps a long name on a single line after truncateTo(18).
        Text(
            text = name.truncateTo(18),
            modifier = Modifier.padding(end = 0.dp),
            maxLines = 1,
            style = nameStyle
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The trailing space separates runs from the bracketed balls, so 45 runs off 32 balls
            // reads "45 (32)".
            Text(text = "$runs ", style = labelStyle)
            Text(text = "($balls)", style = ballsStyle)
        }
    }
}
