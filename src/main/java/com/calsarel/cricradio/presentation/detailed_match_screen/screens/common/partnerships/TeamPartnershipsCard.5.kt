package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.team_partnership_data.Partnership

// Stats row of a partnership: the two players with their runs and balls, and the
// combined score in the middle, with an asterisk when the partnership is not dismissed.
@Composable
fun PartnershipFieldStatsRow(
    partnership: Partnership? = null,
    isDismissed: Boolean = true,
) {
    // Every hyphen is removed, not just a leading one (e.g. "-45" becomes "45"), and a null
    // partnership shows "0".
    val totalRuns = partnership?.runs?.replace("-", "") ?: "0"
    val totalBalls = partnership?.balls ?: "0"
    // Missing names fall back to empty strings, so the boxes still render with just the counts.
    val playerA = partnership?.playerA ?: ""
    val playerARuns = partnership?.playerARuns ?: "0"
    val playerABalls = partnership?.playerABalls ?: "0"
    val playerB = partnership?.playerB ?: ""
    val playerBRuns = partnership?.playerBRuns ?: "0"
    val playerBBalls = partnership?.playerBBalls ?: "0"

    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The weights 2 : 1.4 : 2 give each player box 2/5.4 (about 37%) of the width and the
        // centre about 26%.
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.CenterStart
        ) {
            PartnershipPlayerInfo(
                playerA.trim(),
                playerABalls,
                playerARuns,
                true,
                style,
                Alignment.Start
            )
        }
        Row(
            modifier = Modifier.weight(1.4f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // translationY moves only the drawn text, 8 pixels down, so the row's measured height
            // and the asterisk's top alignment are unaffected.
            Text(
                text = "$totalRuns ($totalBalls)",
                modifier = Modifier.graphicsLayer { translationY = 8f },
                style = style.copy(
                    fontSize = MaterialTheme.typography.bodySmall.fontSize, textAlign = TextAlign.Center
                )
            )
            // isDismissed defaults to true, so the asterisk only appears when the caller passes
            // false.
            if (!isDismissed) {
                Text(
                    text = "*",
                    style = style.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.CenterEnd
        ) {
            PartnershipPlayerInfo(
                playerB.trim(),
                playerBBalls,
                playerBRuns,
                false,
                style,
                Alignment.End
            )
        }
    }
}
