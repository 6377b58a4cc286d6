package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Draws the head-to-head score line and, when given, the played-matches count beneath it.
@Composable
fun MatchScoresHTH(
    modifier: Modifier,
    aScore: String,
    bScore: String,
    playedMatchesCount: String?
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.headlineSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    // The count uses onSurface at 60% alpha and a smaller label size, so it reads as secondary to
    // the score line.
    val playedTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer keeps a small gap above the score inside the top-aligned column.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
            // The three spaces on each side of the dash are literal, so "3" and "2" show as "3   -
            // 2" in one text.
            Text(
                text = "$aScore   -   $bScore",
                style = textStyle
            )
            // Only null hides the count and its spacer; an empty string still renders " played".
            if (playedMatchesCount != null) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                Text(
                    text = "$playedMatchesCount played",
                    style = playedTextStyle
                )
            }
        }
    }
}
