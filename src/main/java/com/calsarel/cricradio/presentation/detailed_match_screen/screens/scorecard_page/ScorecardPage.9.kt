package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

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

// Lays out the column headings of the bowlers table.
@Composable
fun BowlersHeaderField(isEmpty: Boolean) {
    // The clip and border shapes must stay identical, or the hairline border will not follow the
    // clipped outline. The bottom corners use size.small only when isEmpty is true, and
    // size.default otherwise.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = MaterialTheme.size.small,
                    topEnd = MaterialTheme.size.small,
                    bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
                    bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
                )
            )
            .border(
                width = Dp.Hairline,
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.size.small,
                    topEnd = MaterialTheme.size.small,
                    bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
                    bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
                ),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
            .background(Color.DarkGray.copy(alpha = 0.4f))
            .padding(
                horizontal = MaterialTheme.spacing.smallest,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isEmpty is true this is the only weighted child, so it takes the whole width.
        // Otherwise it gets 3 of 6.5 parts, about 46%.
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The explicit textAlign argument takes precedence over the Center in the style, so
            // this label is start-aligned.
            Text(
                text = stringResource(id = if (isEmpty) R.string.bowlers_empty else R.string.bowlers),
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The stats columns appear only when there are bowlers. An empty table shows just the
        // bowlers_empty label.
        if (!isEmpty) {
            // This row takes 3.5 of 6.5 parts of the width. Its five equal columns each get 0.7 of
            // 6.5, about 10.8%. Data rows line up under these headings only if they use matching
            // weights.
            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each of the five headings has weight 1f, so adding or removing one changes every
                // column's width.
                Text(
                    text = stringResource(id = R.string.overs),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.bowler_m),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.bowler_r),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.bowler_w),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = stringResource(id = R.string.er),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
