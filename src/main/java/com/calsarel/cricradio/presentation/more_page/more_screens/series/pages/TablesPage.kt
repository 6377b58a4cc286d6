/*
 * Shows a series points table from the state of SeriesPointsTableViewModel, or a "not available"
 * message when there is no table to show. TablesPage reads the collected state and passes a
 * non-empty list to PointsTableCard. PointsTableCard draws one header and then one PointsRow per
 * entry. The header and the rows split their width with the same weights (3 for the name, 4.5 for
 * the six stats), so each column label sits above its values. Corner rounding is shared out
 * between the pieces: the header rounds its top, and the card clip and the last row round the
 * bottom.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.data.di.dto.series_info_data.PointTable
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.UnavailableCenteredText
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.CustomDivider
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesPointsTableViewModel

@Composable
fun TablesPage(
    model:SeriesPointsTableViewModel = hiltViewModel()
) {
    // Collects the ViewModel flow only while the lifecycle is at least started, and recomposes on
    // each new state.
    val state = model.seriesResponse.collectAsStateWithLifecycle()
    val seriesInfo = state.value.seriesInfo
    // This is null when either seriesInfo or responseData is missing, and the message and card
    // checks below treat that the same as an empty list.
    val pointTable = seriesInfo?.responseData?.pointTable
    val loading = state.value.isLoading
    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ){
        // Visible only once loading has finished and the list is null or empty, so nothing appears
        // while a request is in flight; 2000 is passed as delayMillis.
        UnavailableCenteredText(
            isVisible = (pointTable.isNullOrEmpty()) && !loading,
            text = "Points Table Not Available",
            delayMillis = 2000
        )
        // The non-empty check is the opposite of the message's list condition, so once loading
        // ends exactly one of the message or the card is drawn.
        pointTable?.let { list ->
            if (list.isNotEmpty()) PointsTableCard(list)
        }
    }
}

@Composable
private fun PointsTableCard(list: List<PointTable>) {
    val smallSize = MaterialTheme.size.small
    // Only the bottom corners are rounded, so the card continues below the header, which carries
    // the top rounding.
    val shape = RoundedCornerShape(bottomEnd = smallSize, bottomStart = smallSize)
    val color = MaterialTheme.colorScheme.onSurface.copy(0.10f)
    Column {
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        PointsHeader(header = "Teams")
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medSmall)
                .clip(shape)
                .border(Dp.Hairline, color, shape)
                .animateContentSize()
        ) {
            list.forEachIndexed { index, pointTable ->
                val lastItem = index == (list.size - 1)
                PointsRow(
                    isLastItem = lastItem,
                    // Long team names fall back to the short name
                    name = if ((pointTable.name?.length ?: 0) > 6) pointTable.shortName ?: "--" else pointTable.name ?: "--",
                    pts = pointTable.points ?: "--",
                    m = pointTable.played ?: "--",
                    w = pointTable.won ?: "--",
                    l = pointTable.lost ?: "--",
                    nr = pointTable.noResult ?: "--",
                    nrr = pointTable.netRunRate ?: "--"
                )
            }
        }
    }
}

@Composable
private fun PointsHeader(isEmpty: Boolean = false, header: String) {
    val smallSize = MaterialTheme.size.small
    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // The only call in this file uses isEmpty = false, which gives bottom corners of size.default;
    // isEmpty = true would use size.small and also drop the stat labels.
    val bl = if (isEmpty) smallSize else MaterialTheme.size.default
    val br = if (isEmpty) smallSize else MaterialTheme.size.default
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order, which is
    // why br comes before bl.
    val shape = RoundedCornerShape(smallSize, smallSize, br, bl)
    val color = MaterialTheme.colorScheme.onSurface.copy(0.1f)
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(shape)
            .border(Dp.Hairline, color, shape)
            .background(Color.DarkGray.copy(0.4f))
            .padding(
                horizontal = MaterialTheme.spacing.smallest,
                vertical = MaterialTheme.spacing.small
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 3 against 4.5 gives the title 40% of the row width, matching the name cell
        // in PointsRow.
        Row(
            modifier = Modifier
                .weight(3f)
        ) {
            Text(
                text = header,
                textAlign = TextAlign.Start,
                style = style,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth()
            )
        }
        if (!isEmpty) {
            // Six equal 1.5 weights give each label one sixth of the stats area, the same split
            // PointsRow uses for its values.
            Row(
                modifier = Modifier
                    .weight(4.5f),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(text = "PTS", modifier = Modifier.weight(1.5f), style = style)
                Text(text = "M", modifier = Modifier.weight(1.5f), style = style)
                Text(text = "W", modifier = Modifier.weight(1.5f), style = style)
                Text(text = "L", modifier = Modifier.weight(1.5f), style = style)
                Text(text = "NR", modifier = Modifier.weight(1.5f), style = style)
                Text(text = "NRR", modifier = Modifier.weight(1.5f), style = style)
            }
        }
    }
}

@Composable
fun PointsRow(
    name: String,
    pts: String,
    m: String,
    w: String,
    l: String,
    nr: String,
    nrr: String,
    isLastItem: Boolean = false
) {
    // Despite its name, this is size.default for every row except the last; the last row uses
    // size.small to match the card's rounded bottom clip.
    val smallSize = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default
    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val styleName = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = smallSize, bottomStart = smallSize))
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Kept to a single line; basicMarquee scrolls the name when it overflows its 3-weight
            // cell, waiting 5000 ms between repeats.
            Text(
                text = name,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small)
                    .weight(3f)
                    .basicMarquee(repeatDelayMillis = 5000),
                style = styleName,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .weight(4.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // take(4) keeps at most four characters so values fit their narrow cells; for
                // example "+1.234" shows as "+1.2", while "--" or "12" are unchanged.
                Text(
                    modifier = Modifier.weight(1.5f),
                    text = pts.take(4),
                    style = style,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.weight(1.5f),
                    text = m.take(4),
                    style = style,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.weight(1.5f),
                    text = w.take(4),
                    style = style
                )
                Text(
                    modifier = Modifier.weight(1.5f),
                    text = l.take(4),
                    style = style
                )
                Text(
                    modifier = Modifier.weight(1.5f),
                    text = nr.take(4),
                    style = style
                )
                Text(
                    modifier = Modifier.weight(1.5f),
                    text = nrr.take(4),
                    style = style
                )
            }
        }
        // Dividers go between rows but not after the last one, whose rounded bottom meets the card
        // border instead.
        if (!isLastItem) CustomDivider()
    }
}
