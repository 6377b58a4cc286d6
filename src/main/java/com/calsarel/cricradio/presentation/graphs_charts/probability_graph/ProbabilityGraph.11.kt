package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import kotlin.text.isNotBlank

// Row with the two batting team names and a refresh icon that spins a full turn on every click.
@Composable
fun TeamsRefreshRow(
    firstBattingTeam: String,
    secondBattingTeam: String,
    onRefresh: () -> Unit
) {
    val shouldAnimate = remember { mutableStateOf(false) }
    val targetRotation = remember { mutableFloatStateOf(0f) }

    val angle by animateFloatAsState(
        targetValue = targetRotation.floatValue,
        animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
        label = ""
    )

    LaunchedEffect(shouldAnimate.value) {
        if (shouldAnimate.value) {
            // Adding to the previous target instead of resetting to 0 keeps each spin forward by a
            // full turn, ending at the same visual angle; a click during a spin retargets 360
            // further.
            targetRotation.floatValue += 360f
            // Clearing the flag changes the effect key back, so the next click flips it to true
            // and relaunches this block.
            shouldAnimate.value = false
        }
    }

    // Keyed on onRefresh so the click handler is rebuilt only when the callback changes.
    val onRefreshClickLambda = remember(onRefresh) { {
        onRefresh()
        // Only sets a flag; the rotation target is bumped by the effect above.
        shouldAnimate.value = true
    } }
    Row(modifier = Modifier
        .padding(horizontal = MaterialTheme.spacing.large)
        .padding(bottom = MaterialTheme.spacing.extraSmall)
        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            // Blank names are skipped so the spacedBy gap is not left around an empty entry.
            if (firstBattingTeam.isNotBlank()) {
                HighlightedTeamName(firstBattingTeam, true)
            }
            if (secondBattingTeam.isNotBlank()) {
                HighlightedTeamName(secondBattingTeam, false)
            }
        }
        Image(modifier = Modifier
            .clip(CircleShape)
            .size(MaterialTheme.size.extraSmallIconSize)
            .rotate(angle)
            .clickable(onClick = onRefreshClickLambda)
            .drawBehind {
                drawCircle(color = Color(R.color.white))
            },
            painter = painterResource(R.drawable.refresh_graph_icon),
            contentDescription = "Refresh Graph"
        )
    }
}
