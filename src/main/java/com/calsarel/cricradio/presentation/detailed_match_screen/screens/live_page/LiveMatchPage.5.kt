package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

val darkGray2 = Color.DarkGray.copy(alpha = 0.15f)

@Composable
fun Last24BallsRow(last24Balls : Map<String, String>?) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        last24Balls?.let { 
            // A null entry marks the gap between two overs and is passed to Last24BallItem as it
            // stands.
            val ballsList = mutableListOf<Map.Entry<String, String>?>()
            // Group by over number
            val groupedBalls = last24Balls.entries.groupBy { 
                // The over number is the text before the first dot, so "12.3" goes to over 12.
                // Keys that do not parse fall into over 0. groupBy keeps the order in which overs
                // first appear in the map's iteration, and the ball order inside each over.
                it.key.substringBefore('.').toIntOrNull() ?: 0 
            }
            
            groupedBalls.forEach { (overNumber, balls) ->
                ballsList.addAll(balls)
                // Add empty slot (null) after each over except the last one
                if (overNumber != groupedBalls.keys.last()) {
                    ballsList.add(null)
                }
            }

            items(ballsList) { ball ->
                Last24BallItem(ball)
            }
        }
    }
}

@Composable
fun RunsProbabilityBox(
    onlyOversSessions: List<OnlyOversSession>?
) {
    val boxShape = RoundedCornerShape(MaterialTheme.size.small)
    val boxBackgroundColor = darkGray2
    val boxBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .2f)

    val placeholderTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Covers both a null list and an empty one. Either way no rows are drawn and only the
    // placeholder shows.
    val isEmpty = onlyOversSessions.isNullOrEmpty()

    // Padding comes after the border, so rows sit inside the outline. animateContentSize smooths
    // the height change when rows replace the placeholder.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(boxShape)
            .background(boxBackgroundColor, boxShape)
            .border(1.dp, boxBorderColor, boxShape)
            .padding(horizontal = MaterialTheme.spacing.small)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        onlyOversSessions?.forEachIndexed { index, onlyOversSession ->
            val over = onlyOversSession.over ?: "--"
            // A missing lay or back shows as "0". rxb is passed on unchanged, even when null.
            val lay = onlyOversSession.lay ?: "0"
            val back = onlyOversSession.back ?: "0"
            RunsProbabilityRow(
                over,
                lay,
                back,
                onlyOversSession.rxb,
                index == onlyOversSessions.size - 1
            )
        }

        // Placeholder when no data
        if (isEmpty) {
            Box(modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.medSmall)
                .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart) {
                Text(
                    text = "No session data available.",
                    style = placeholderTextStyle
                )
            }
        }
    }
}
