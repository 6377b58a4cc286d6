/*
 * Renders a bottom sheet of one batsman's stats for a given match and innings. The entry
 * composable asks the view model to load data whenever its keys change, then collects the batsman
 * response as lifecycle-aware state. It maps the response fields into label/value pairs, using
 * "--" when no data is present. Those pairs go to two layouts: a single evenly spaced row of
 * headline figures, and a bordered card that lays the remaining stats out two per row with
 * dividers between rows. A name row sits above both.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.overlayDividerColor
import com.calsarel.cricradio.presentation.common.ui.theme.secondary300
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import kotlin.Pair

@Composable
fun BatsmanStatsBottomSheet(
    matchKey: String,
    inning: String,
    batsmanName: String,
    viewModel: PlayerStatsViewModel = hiltViewModel()
) {
    // The effect is keyed on all three arguments, so the load runs once for each distinct
    // match/innings/batsman combination rather than on every recomposition; changing any key
    // cancels the running effect and starts a new one.
    LaunchedEffect(matchKey, inning, batsmanName, block = {
        viewModel.getBatsmanData(matchKey, inning, batsmanName)
    })
    // Each new emission recomposes this function, so both pair lists below are rebuilt from the
    // latest state; collection pauses while the lifecycle is below STARTED.
    val state by viewModel.batsmanResponse.collectAsStateWithLifecycle()
    // Headline figures shown across the top row; while state.data is null, every value falls back
    // to "--".
    val batsmanTopRowParams: ArrayList<Pair<String, String>> = arrayListOf(
        Pair("R", state.data?.runs ?: "--"),
        Pair("B", state.data?.balls ?: "--"),
        Pair("4s", state.data?.fours ?: "--"),
        Pair("6s", state.data?.sixes ?: "--"),
        Pair("SR", state.data?.strikeRate ?: "--"),
    )
    // Order matters: BatsmanDetailedMatchDetails pairs items by index, so these render as rows
    // (1s, 2s), (Dot Balls, Field Time), (Leg bye runs, Bye runs).
    val itemList: ArrayList<Pair<String, String>> = arrayListOf(
        Pair("1s", state.data?.ones ?: "--"),
        Pair("2s", state.data?.twos ?: "--"),
        Pair("Dot Balls", state.data?.dotBalls ?: "--"),
        Pair("Field Time", state.data?.tillFirstBreak ?: "--"),
        Pair("Leg bye runs", state.data?.legByeRuns ?: "--"),
        Pair("Bye runs", state.data?.byeRuns ?: "--"),
    )
    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(MaterialTheme.spacing.medSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BatsmanNameAndCloseRow(batsmanName)
        // toList matches the List parameter type, while the detailed section takes the ArrayList
        // itself.
        BatsmanMatchDetails(batsmanTopRowParams.toList())
        BatsmanDetailedMatchDetails(itemList)
    }
}

@Composable
fun BatsmanNameAndCloseRow(
    playerName: String
) {
    // Fixed styling for the name: 87% opacity onSurface, bold, start-aligned.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.fontSize.medLarge,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name take all remaining width in the row, so long names stay
        // left-aligned instead of being centred by SpaceBetween.
        Text(
            modifier = Modifier
                .weight(1f),
            text = playerName,
            style = textStyle
        )
    }
}

//region - Two rows - contains first two rows of the bottom sheet
@Composable
fun BatsmanMatchDetails(
    batsmanParams: List<Pair<String, String>>
) {
    // Labels are dimmed to 60% opacity so the values below them, drawn in secondary300, stand out.
    val labelTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )
    val valueTextStyle = TextStyle(
        color = secondary300,
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // SpaceBetween spreads the five stat columns across the full width, with the first and last
    // columns against the horizontal padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (batsmanParam in batsmanParams){
            BatsmanMatchDetailOverview(
                labelTextStyle,
                valueTextStyle,
                batsmanParam
            )
        }
    }
}

/**
 * Draws one stat as a label stacked over its value; a null pair gives two empty texts, so the
 * column keeps its height.
 */
@Composable
fun BatsmanMatchDetailOverview(
    style1: TextStyle,
    style2: TextStyle,
    pair: Pair<String, String>?
){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(MaterialTheme.spacing.extraSmall),
            text = pair?.first ?: "",
            style = style1
        )
        Text(
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.extraSmall),
            text = pair?.second ?: "",
            style = style2
        )
    }
}
//endregion

//region - Rest of the rows - remaining stats, two per row
@Composable
fun BatsmanDetailedMatchDetails(
    dcb: ArrayList<Pair<String, String>>
) {
    // Labels here are smaller and lighter than the headline labels, and values use regular weight
    // at 87% opacity.
    val labelTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.68f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
    )
    val valueTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val containerColor = MaterialTheme.colorScheme.surface
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MaterialTheme.spacing.medSmall),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.elevatedCardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(1.dp, overlayDividerColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.medSmall),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Walks even indices only, placing items i and i+1 side by side; with an odd count the
            // last row's right half is left empty, e.g. size 5 reaches i = 4 and 5 < 5 fails, so
            // pair2 is null.
            for (i in dcb.indices step 2) {
                BatsmanParametersRow(
                    style1 = labelTextStyle,
                    style2 = valueTextStyle,
                    pair = dcb[i],
                    pair2 = if (i + 1 < dcb.size) dcb[i + 1] else null
                )
                // With the six items passed from BatsmanStatsBottomSheet, i = 0 and i = 2 satisfy
                // i <= 2 and get a divider, while i = 4 does not, so dividers fall only between
                // the three rows.
                if (i <= dcb.size - 4) {
                    CustomDivider()
                }
            }
        }
    }
}

/**
 * Lays out two label/value stats in one row; each half gets weight 1 with a 0.3-weight gap between
 * them, so the halves stay equal width regardless of text length.
 */
@Composable
fun BatsmanParametersRow(
    style1: TextStyle,
    style2: TextStyle,
    pair: Pair<String, String>,
    pair2: Pair<String, String>?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Within a half the label gets a 1.5 share and the value a 1 share; basicMarquee
            // scrolls text that is wider than its share instead of wrapping it.
            Text(
                text = pair.first,
                style = style1,
                modifier = Modifier
                    .weight(1.5f)
                    .basicMarquee()
            )
            Text(
                text = pair.second,
                style = style2,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee()
            )
        }
        // Fixed-proportion gap that keeps the right-hand label from touching the left-hand value.
        Spacer(modifier = Modifier.weight(0.3f))
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When pair2 is null both texts are empty strings, so the right half still takes its
            // weight and the left half keeps the same width as in full rows.
            Text(
                text = pair2?.first ?: "",
                style = style1,
                modifier = Modifier
                    .weight(1.5f)
                    .basicMarquee()
            )
            Text(
                text = pair2?.second ?: "",
                style = style2,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee()
            )
        }
    }
}
//endregion
