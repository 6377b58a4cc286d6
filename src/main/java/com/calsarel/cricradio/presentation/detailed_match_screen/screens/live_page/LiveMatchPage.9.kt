package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * At 15% alpha the gray only tints whatever surface lies behind the row.
 */
private val darkGray2 = Color.DarkGray.copy(alpha = 0.15f)

/**
 * Shows a string-resource label on the left and the favourite team with its lay/back values on the
 * right.
 */
@Composable
fun ProbabilityRow(
    @StringRes id: Int,
    favTeam: String,
    lay: String,
    back: String
) {

    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val textStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily
        )

    // Same as textStyle except for colour and underline, so the label and team name share size and
    // font.
    val favTeamStyle = textStyle.copy(color = primary400, textDecoration = TextDecoration.Underline)

    // Modifier order matters: clip comes first so children stay inside the rounded corners, and
    // padding comes last so it sits inside the border while the background fills the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(darkGray2, shape)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                shape
            )
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.medSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(id = id), style = textStyle)
        }
        // The outer row pads only horizontally, so this vertical padding sets the height of the
        // whole row.
        Row(
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.btwAvgSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The team name is passed through truncateTo(24) so a long name leaves room for the
            // lay/back boxes.
            Text(
                text = favTeam.truncateTo(24),
                modifier = Modifier.padding(end = MaterialTheme.spacing.medium),
                style = favTeamStyle

            )

            LiveLayBackBoxes(lay, back)

        }

    }

}
