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

// Header row of the bowlers table; the column titles are shown only when the table is not empty.
@Composable
internal fun BowlersHeader(isEmpty: Boolean) {
    val headerStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        textAlign = TextAlign.Center,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
    )

    // Only the top corners are rounded, so the bottom edge stays square.
    val headerShape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small
    )
    val headerBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // Clip comes before border and background so the fill is cut to the rounded top corners. The
    // inner padding comes after the background, so the fill also covers that padding.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.default)
            .fillMaxWidth()
            .clip(headerShape)
            .border(
                width = Dp.Hairline,
                color = headerBorderColor,
                shape = headerShape
            )
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(
                horizontal = MaterialTheme.spacing.smallest,
                vertical = MaterialTheme.spacing.small
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .weight(3f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // fillMaxWidth lets TextAlign.Start apply across the whole weighted cell.
            Text(
                text = stringResource(R.string.bowlers),
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = headerStyle
            )
        }
        // The stat titles are composed only for a non-empty table. Otherwise the weight-3 title
        // cell is the only weighted child and takes the full width. With them, the split is 3 :
        // 3.5, so the title cell gets 3/6.5 ≈ 46% of the width. Rows meant to line up under this
        // header need the same weights.
        if (!isEmpty) {
            Row(
                modifier = Modifier
                    .weight(3.5f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Five columns of equal weight share the 3.5 part. Each gets 0.7/6.5 ≈ 10.8% of
                // the row.
                Text(
                    text = stringResource(R.string.overs),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.bowler_m),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.bowler_r),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.bowler_w),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
                Text(
                    text = stringResource(R.string.er),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = headerStyle
                )
            }
        }
    }
}
