package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Part of the team partnerships card: the two-sided progress bar for a partnership's
 * player states and the ball badge that labels a wicket in sequence.
 */
@Composable
fun PartnershipPlayerStateProgressBar(firstProgress: Float, secondProgress: Float) {
    // Each progress is a fraction of its own half-bar, from 0 to 1, not a share of the whole row.
    Row(
        modifier = Modifier
            .padding(top = MaterialTheme.spacing.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.Top
    ) {
        // Rotated so the first bar fills from the centre outwards
        LinearProgressIndicator(
            progress = { firstProgress },
            modifier = Modifier
                .weight(1f)
                .rotate(180f)
                .height(MaterialTheme.size.small),
            color = primary500,
            trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
            strokeCap = StrokeCap.Round
        )

        // Left unrotated so it grows rightwards from the centre, mirroring the first bar. Equal
        // weights give each bar half the row width, less the extra-small gap.
        LinearProgressIndicator(
            progress = { secondProgress },
            modifier = Modifier
                .weight(1f)
                .height(MaterialTheme.size.small),
            color = secondary500,
            trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Circular badge naming a wicket by its position in the sequence.
 */
@Composable
fun PartnershipBallBadge(index: Int) {
    // The fixed icon size and centred content keep the label in the middle of the circle whatever
    // its width.
    Box(
        modifier = Modifier
            .size(MaterialTheme.size.mediumIconSize)
            .clip(CircleShape)
            .background(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The index is zero-based, so index 0 reads "W1" and index 2 reads "W3".
        Text(
            text = "W${index + 1}",
            modifier = Modifier,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodySmall.fontSize
            )
        )
    }
}
