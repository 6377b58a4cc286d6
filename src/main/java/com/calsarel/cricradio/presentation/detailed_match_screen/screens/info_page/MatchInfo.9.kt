package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// MatchScoreItem composable from the match info page.
// It shows a circular win, loss or no-result badge above the match date text.

@Composable
fun MatchScoreItem(isWin: Boolean, isLost: Boolean, matchDate: String, modifier: Modifier) {
    val matchInfoStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.26f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    val winScoreColor = Color(0xFF378D0D)
    val lostScoreColor = Color(0xFFDE3730)

    // The colour depends only on isWin, so an "NR" badge is green when both flags are true and red
    // when both are false.
    val backgroundColor = if (isWin) winScoreColor else lostScoreColor

    // "NR" covers both flags being equal, whether both true or both false.
    val scoreText = when {
        isWin && !isLost -> "W"
        !isWin && isLost -> "L"
        else -> "NR"
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Padding comes before clip and background, so the bottom gap stays outside the circle.
        // Clip comes before background so the fill is round.
        Box(modifier = Modifier
            .padding(bottom = MaterialTheme.spacing.small)
            .clip(CircleShape)
            .background(backgroundColor)
            .size(MaterialTheme.sizes.medLarge), contentAlignment = Alignment.Center
        ) {
            // The copy replaces the 26% alpha colour with full onSurface, so the badge letter is
            // not dimmed like the date.
            Text(
                text = scoreText,
                style = matchInfoStyle.copy(color = MaterialTheme.colorScheme.onSurface)
            )
        }

        // Long dates wrap to at most two centred lines under the badge.
        Text(
            text = matchDate,
            style = matchInfoStyle,
            maxLines = 2,
            textAlign = TextAlign.Center
        )
    }

}
