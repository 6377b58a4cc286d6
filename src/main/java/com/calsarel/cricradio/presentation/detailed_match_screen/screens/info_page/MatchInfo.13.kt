package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun TeamsHeaderHTH(
    teamA: String,
    teamALogo: String,
    teamAScore: String,
    teamB: String,
    teamBLogo: String,
    teamBScore: String,
    matchesPlayed: String,
    roundBottom: Boolean = true,
    padding: PaddingValues = PaddingValues(),
    border: Boolean = true,
) {
    val backgroundColor = Color.DarkGray.copy(alpha = 0.3f)
    // Shared by the clip and the border so both follow the same outline
    val shape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small, bottomStart = if (roundBottom) {
            // Bottom corners use size.small only when roundBottom is set. Otherwise they use
            // size.default.
            MaterialTheme.size.small
        } else MaterialTheme.size.default,
        bottomEnd = if (roundBottom) {
            MaterialTheme.size.small
        } else MaterialTheme.size.default
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    // A visible stroke is drawn only when both border and roundBottom are true. Every other
    // combination gives a zero-width transparent stroke, so the square-bottomed variant never
    // shows an outline.
    val stroke = BorderStroke(
        width = if (border) {
            if (roundBottom) {
                1.dp
            } else 0.dp
        } else {
            0.dp
        },
        color = if (border) {
            if (roundBottom) {
                borderColor
            } else Color.Transparent
        } else {
            Color.Transparent
        }
    )

    // Modifier order matters here. The caller's padding sits outside the clipped area, the
    // background is painted only inside the rounded shape, and the second padding insets the
    // content within the border.
    Row(
        modifier = Modifier
            .padding(padding)
            .clip(shape)
            .background(backgroundColor)
            .border(stroke, shape)
            .fillMaxWidth()
            .padding(
                vertical = MaterialTheme.spacing.medium,
                horizontal = MaterialTheme.spacing.medLarge
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // All three children use weight 2f, so each takes one third of the row width, whatever the
        // text length.
        TeamNameLogoHTH(
            teamLogo = teamALogo,
            teamName = teamA,
            modifier = Modifier.weight(2f)
        )
        MatchScoresHTH(
            modifier = Modifier.weight(2f), // Equal weight for balance
            teamAScore = teamAScore,
            teamBScore = teamBScore,
            matchesPlayed = matchesPlayed
        )
        TeamNameLogoHTH(
            teamLogo = teamBLogo,
            teamName = teamB,
            modifier = Modifier.weight(2f)
        )
    }

}
