package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

private val InfoRed = Color(0XFFDE3730)

private val InfoGreen = Color(0XFF53AB29)

// Missing or blank percentages count as red; the value is truncated to a whole number first.
fun percentageColor(percentage: String?): Color {
    return if (!percentage.isNullOrBlank()) {
        // Text that does not parse counts as 0 and so shows red. toInt drops the fraction: "49.9"
        // becomes 49 (red), while "50.0" becomes 50 (green).
        val value = (percentage.toFloatOrNull() ?: 0.0f).toInt()
        if (value < 50 && value >= -1000) InfoRed
        else InfoGreen
    } else {
        InfoRed
    }
}

/**
 * basicMarquee is an experimental foundation API and needs this opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeamsMatchesHTH(
    match: TeamFormMatchesInfo,
    league: String,
    wonResult: String,
    winRuns: String
) {
    val smallTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    val smallHeadingTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val mediumTextStyle = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Min intrinsic height makes the column only as tall as its children's minimum intrinsic
    // height, instead of filling the height it is offered.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medSmall, vertical = MaterialTheme.spacing.small)
            .height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // With maxLines = 1, a league-and-date label that does not fit scrolls sideways
            // instead of wrapping.
            Text(
                text = "$league, ${match.matchDate}",
                modifier = Modifier.basicMarquee(),
                maxLines = 1,
                style = smallTextStyle
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both team items take weight 1f. The unweighted result column is measured first, and
            // the two teams then split the leftover width equally, which keeps the result centred.
            TeamsMatchScoreItem(
                modifier = Modifier.weight(1f),
                info = match.teamA
            )
            Column(
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.smallest),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = wonResult,
                    style = mediumTextStyle
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
                Text(
                    text = "by $winRuns",
                    style = smallHeadingTextStyle
                )
            }
            // alignEnd mirrors this item against the right edge, opposite teamA.
            TeamsMatchScoreItem(
                alignEnd = true,
                modifier = Modifier.weight(1f),
                info = match.teamB
            )
        }
    }
}
