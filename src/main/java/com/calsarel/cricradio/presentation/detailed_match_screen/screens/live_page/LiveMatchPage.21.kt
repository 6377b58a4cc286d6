package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsBody
import com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets.FallOfWicketsModal
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

val darkGray4: Color = Color.DarkGray.copy(alpha = 0.35f)

// Lists the fall of wickets; tapping an entry opens a bottom sheet with its details.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BowlerFooter(
    currentInnings: String,
    matchKey: String,
    currentTeam: String,
    fallOfWickets: List<String>,
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    val fowStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    val comma = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // The top corners are square and only the bottom two are rounded.
    val shape = RoundedCornerShape(0.dp, 0.dp, MaterialTheme.size.small, MaterialTheme.size.small)
    val color = MaterialTheme.colorScheme.background

    var openFowBS by remember { mutableStateOf(false) }
    // This default body is never shown, because every tap replaces it before the sheet opens.
    var fallOfWicketsData by remember { mutableStateOf(FallOfWicketsBody()) }

    // Clipping comes before the border and background so both follow the shape.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default, vertical = 0.dp)
            .fillMaxWidth()
            .clip(shape)
            .border(
                width = Dp.Hairline,
                color = color,
                shape = shape
            )
            .background(darkGray4)
            .padding(MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.fall_of_wickets) + " : ",
            style = textStyle
        )

        fallOfWickets.forEachIndexed { index, single ->
            val delimiter = if (index + 1 != fallOfWickets.size) ", " else ""
            // The entry and its delimiter share a Row, so FlowRow wraps them as one unit and a
            // comma never starts a new line.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = single,
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall)
                        .clickable {
                            // The body is built from the tapped entry before the flag is set, so
                            // the sheet opens with this entry rather than a previous one.
                            fallOfWicketsData = FallOfWicketsBody(
                                currentTeam,
                                currentInnings,
                                single,
                                matchKey
                            )
                            openFowBS = true
                        },
                    maxLines = 1,
                    style = fowStyle,
                )
                // The two trailing spaces are always added, even after the last entry, so only the
                // comma depends on position.
                Text(
                    text = "$delimiter  ",
                    modifier = Modifier,
                    maxLines = 1,
                    style = comma
                )
            }
        }
    }


    // The sheet is in composition only while the flag is true. Dismissing clears the flag but
    // keeps the last body until the next tap replaces it.
    if (openFowBS) {
        FallOfWicketsModal(
            body = fallOfWicketsData,
            onDismiss = { openFowBS = false }
        )
    }
}
