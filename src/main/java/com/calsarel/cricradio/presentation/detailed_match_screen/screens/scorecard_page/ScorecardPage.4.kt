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

@Composable
fun BatsmanBatingHeaderField(isEmpty: Boolean) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val cornerRadius = MaterialTheme.size.small
    // When empty, the header stands alone and all four corners use the small radius. Otherwise the
    // bottom corners use size.default instead.
    val shape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius,
        bottomStart = if (isEmpty) cornerRadius else MaterialTheme.size.default,
        bottomEnd = if (isEmpty) cornerRadius else MaterialTheme.size.default
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .1f)
    // The clip comes before the border and background so the fill stays inside the rounded
    // corners. The outer padding sits before the clip, so the side margin stays outside the
    // border. The inner padding comes last, so the labels sit within the tinted area.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(shape)
            .border(Dp.Hairline, borderColor, shape)
            .background(
                color = Color.DarkGray.copy(alpha = .4f),
            )
            .padding(horizontal = MaterialTheme.spacing.smallest, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With stats shown, the name column gets 3 of 6.5 weight units, about 46% of the width.
        // When empty it is the only weighted child and fills the row.
        Row(
            modifier = Modifier.weight(3f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = if (isEmpty) R.string.batsman_empty else R.string.batsman),
                textAlign = TextAlign.Start,
                style = textStyle,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth()
            )
        }
        // Stat headings appear only when there is batting data. The empty case shows the
        // batsman_empty label alone.
        if (!isEmpty)
            Row(
                modifier = Modifier.weight(3.5f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = stringResource(id = R.string.runs),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),

                    )
                Text(
                    text = stringResource(id = R.string.balls),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.four_s),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.six_s),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1f),
                )
                // Strike rate gets 1.3 of the 5.3 units here, about 25%, against roughly 19% for
                // each count column.
                Text(
                    text = stringResource(id = R.string.sr),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                    modifier = Modifier.weight(1.3f),
                )
            }
    }
}
