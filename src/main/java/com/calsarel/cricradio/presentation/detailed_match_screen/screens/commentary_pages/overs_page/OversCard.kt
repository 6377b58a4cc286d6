/*
 * Renders a match's ball-by-ball list as a padded column of rows. OversCard iterates the list and
 * hands each entry to OverItem, which derives a badge colour, text colour and label size from the
 * entry's label and runs. Each row shows a circular badge, the over string and the comment, split
 * 3:7 across the width.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBalls
import com.calsarel.cricradio.domin.utils.extension_functions.badgeColor
import com.calsarel.cricradio.domin.utils.extension_functions.cleanComment
import com.calsarel.cricradio.domin.utils.extension_functions.isWicket
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily

@Composable
fun OversCard(
    ballByBalls: List<BallByBalls>
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top and bottom spacers appear only when there are entries, so an empty list adds no
        // vertical gap beyond the column itself.
        if (ballByBalls.isNotEmpty()) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
        // Every item, including the last, is followed by a medSmall gap, so the bottom gap is
        // medSmall plus the small spacer below.
        ballByBalls.forEach { balls ->
            OverItem(balls)
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        }
        if (ballByBalls.isNotEmpty()) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        }
    }
}

@Composable
fun OverItem(
    ballByBall: BallByBalls
) {
    val text = ballByBall.labelBadgeText
    val isWicket = text.isWicket()
    // A runs value that doesn't parse as an integer, such as "" or "W", becomes 0, so the badge
    // gets 0.badgeColor() unless the wicket override applies.
    val runs = ballByBall.runs.toIntOrNull() ?: 0
    var color = runs.badgeColor()
    // A wicket overrides the run-based colour with the theme's error colour, whatever the runs
    // value.
    if (isWicket) {
        color = MaterialTheme.colorScheme.error
    }
    // The badge text uses the background colour on wicket badges and on badges for runs of at
    // least 4 (e.g. "4" or "6"). Otherwise, e.g. "2" or an unparsable "", it uses onSurface.
    val textColor = if (isWicket) {
        MaterialTheme.colorScheme.background
    } else {
        if(runs >= 4){
            MaterialTheme.colorScheme.background
        }else{
            MaterialTheme.colorScheme.onSurface
        }
    }
    // Labels longer than two characters, e.g. a three-letter label, drop to bodySmall so they fit
    // the fixed-size circle on one line.
    val labelSize = if(text.length > 2){
        MaterialTheme.typography.bodySmall.fontSize
    }else{
        MaterialTheme.typography.bodyMedium.fontSize
    }
    val textStyleBadge = TextStyle(
        color = textColor,
        fontSize = labelSize
    )
    val textStyleComment = TextStyle(
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = workSansFontFamily
    )
    val textStyleOver = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With weights 3 and 7, the badge-and-over group takes 30% of the row width and the
        // comment takes 70%.
        Row(
            modifier = Modifier.weight(3f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            // Padding comes before size, so the end gap lies outside the medLarge2 circle and the
            // circle keeps its full size.
            Box(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medium)
                    .size(size = MaterialTheme.size.medLarge2)
                    .clip(CircleShape)
                    .background(
                        color, CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(text = text, modifier = Modifier, maxLines = 1, style = textStyleBadge)
            }
            Text(
                text = ballByBall.oversString,
                style = textStyleOver
            )
        }
        // Top alignment keeps the first line of a wrapping comment at the top of its 70% column.
        Row(
            modifier = Modifier.weight(7f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = ballByBall.comment.cleanComment(),
                style = textStyleComment
            )
        }
    }
}
