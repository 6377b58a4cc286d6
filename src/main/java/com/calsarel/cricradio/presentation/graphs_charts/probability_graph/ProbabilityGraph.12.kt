package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * One timeline entry: the time, then a pill holding the outcome badge and the wicket or batsman
 * text.
 */
@Composable
private fun MessageAndTime(
    outcome: String,
    batsman: String?,
    wicket: String,
    time: String,
    isBreak: Boolean
) {
    // Blank counts as no wicket, so whitespace-only wicket text is treated the same as empty, both
    // here and in the text fallback below.
    val isWicket = wicket.isNotBlank()
    // Only an ordinary delivery gets the primary400 accent; wickets and breaks fall back to the
    // neutral onSurface color.
    val outcomeColor = if (!isWicket && !isBreak) {
        primary400
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val outcomeStyle = TextStyle(
        color = outcomeColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
    )
    val timeStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
    )
    val shape = RoundedCornerShape(topEnd = 90.dp, bottomEnd = 90.dp)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall),
    ) {
        // The 1f to 9f weights give the time about a tenth of the row's width and the outcome pill
        // the rest.
        Text(
            text = time,
            modifier = Modifier.weight(1f),
            style = timeStyle,
        )
        Box(modifier = Modifier.weight(9f)) {
            // The pill's height is fixed to the medium icon size, so the badge and label must fit
            // that height.
            Row(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.extraSmall)
                    .height(MaterialTheme.size.mediumIconSize)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), shape),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            ) {
                WicketBadge(outcome, isWicket, isBreak)
                // Without wicket text the batsman is shown instead
                Text(
                    text = if (wicket.isBlank()) batsman ?: "" else wicket,
                    modifier = Modifier.padding(end = MaterialTheme.spacing.medSmall),
                    style = outcomeStyle,
                )
            }
        }
    }
}
