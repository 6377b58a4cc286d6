package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * 35% alpha lets the surface beneath tint the header fill.
 */
private val darkGray4 = Color.DarkGray.copy(alpha = 0.35f)

@Composable
private fun BatsmanHeader() {
    // Only the top corners are rounded; the bottom edge stays square.
    val shape = RoundedCornerShape(topStart = MaterialTheme.size.small, topEnd = MaterialTheme.size.small)

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // Modifier order matters: the first padding is an outer margin, clip precedes background so
    // the fill gets the rounded top corners, and the last padding is inner spacing inside the
    // fill.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default)
            .fillMaxWidth()
            .clip(shape)
            .border(
                width = Dp.Hairline,
                color = MaterialTheme.colorScheme.background,
                shape = shape
            )
            .background(
                color = darkGray4,
            )
            .padding(vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Name and stats columns split the width 3 : 3.5, so the name column gets 3/6.5 of the row
        // (about 46%). Rows meant to line up under these headers need the same split.
        Row(
            modifier = Modifier.weight(3f),
            verticalAlignment = Alignment.Top
        ){
            Text(
                text = stringResource(R.string.batsman),
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = textStyle
            )
        }

        Row(
            modifier = Modifier.weight(3.5f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ){
            Text(
                text = stringResource(R.string.runs),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.balls),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.four_s),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            Text(
                text = stringResource(R.string.six_s),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
            // Strike rate gets weight 1.3 of the 5.3 in this row, e.g. on 212 dp each count gets
            // 40 dp and SR 52 dp.
            Text(
                text = stringResource(R.string.sr),
                modifier = Modifier.weight(1.3f),
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}
