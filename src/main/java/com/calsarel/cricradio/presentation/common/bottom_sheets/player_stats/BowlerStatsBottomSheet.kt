/*
 * Shows one bowler's match figures in a bottom sheet. BowlerStatsBottomSheet asks the view model
 * to load data for a match, innings and bowler name, then collects its bowlerResponse state and
 * turns it into two lists of label/value pairs. The five headline figures go to BowlerMatchDetails
 * as one evenly spread row of centered label-over-value columns. The longer list goes to
 * BowlerDetailedMatchDetails, which lays it out two stats per row inside a bordered card, using
 * BowlerParametersRow and CustomDivider. Every field missing from the response, and every field
 * while the response is still null, shows as "--".
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.overlayDividerColor
import com.calsarel.cricradio.presentation.common.ui.theme.secondary300
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

@Composable
fun BowlerStatsBottomSheet(
    matchKey: String,
    inning: String,
    bowlerName: String,
    viewModel: PlayerStatsViewModel = hiltViewModel()
) {
    // Keyed on all three inputs, so the load runs once on entry and again only when one of them
    // changes, not on every recomposition; a key change cancels the running effect before the new
    // one starts.
    LaunchedEffect(key1 = matchKey, key2 = inning, key3 = bowlerName) {
        viewModel.getBowlerData(matchKey, inning, bowlerName)
    }
    // Collection pauses while the lifecycle is below STARTED; the value is nullable, so until the
    // view model publishes a response every lookup below falls back to "--".
    val matchBowlerResponse by viewModel.bowlerResponse.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition from the latest response; list order is the left-to-right
    // order of the columns in the summary row.
    val playerStatsOverview = arrayListOf<Pair<String, String>>().apply {
        add(Pair("O", matchBowlerResponse?.data?.overs ?: "--"))
        add(Pair("M", matchBowlerResponse?.data?.maidenOvers ?: "--"))
        add(Pair("R", matchBowlerResponse?.data?.runs ?: "--"))
        add(Pair("W", matchBowlerResponse?.data?.wickets ?: "--"))
        add(Pair("ER", matchBowlerResponse?.data?.economy ?: "--"))
    }
    // Seven entries, which the card shows as four rows: (4s, 6s), (Wide, No Balls), (Leg bye runs,
    // Bye runs), then Dot balls alone with an empty right half.
    val detailedMatchStats = arrayListOf<Pair<String, String>>().apply {
        add(Pair("4s", matchBowlerResponse?.data?.fours?: "--"))
        add(Pair("6s", matchBowlerResponse?.data?.sixes?: "--"))
        add(Pair("Wide", matchBowlerResponse?.data?.wide?: "--"))
        add(Pair("No Balls", matchBowlerResponse?.data?.noBalls?: "--"))
        add(Pair("Leg bye runs", matchBowlerResponse?.data?.legByeRuns?: "--"))
        add(Pair("Bye runs", matchBowlerResponse?.data?.byeRuns?: "--"))
        add(Pair("Dot balls", matchBowlerResponse?.data?.dotBalls?: "--"))
    }
    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(MaterialTheme.spacing.medSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BowlerNameAndCloseRow(bowlerName)
        // toList is needed because BowlerMatchDetails takes a List, while
        // BowlerDetailedMatchDetails takes the ArrayList itself.
        BowlerMatchDetails(playerStatsOverview.toList())
        BowlerDetailedMatchDetails(detailedMatchStats)
    }

}

@Composable
fun BowlerNameAndCloseRow(
    playerName: String
) {
    Row(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.small,
            top = 0.dp,
            end = MaterialTheme.spacing.small,
            bottom = MaterialTheme.spacing.medium
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The row holds only this text; weight(1f) gives it all the row's free width, so a long
        // name wraps within the padded row instead of pushing past it.
        Text(
            modifier = Modifier.weight(1f),
            text = playerName,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = .87f),
                fontSize = MaterialTheme.fontSize.medLarge,
                fontWeight = FontWeight.W700,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Start
            )
        )
    }
}

@Composable
fun BowlerSwitchButtonsRow() {
    // remember keeps the choice across recompositions but resets it to "Stats" whenever this
    // composable leaves and re-enters composition.
    var selectedButton by remember { mutableStateOf("Stats") }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.small,
                top = 0.dp,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medSmall
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The new selection is stored locally and printed to standard output; nothing else in this
        // file reads selectedButton.
        PagesSwitch(
            firstSwitch = "Stats",
            secondSwitch = "Wagon Wheel",
            selectedSwitch = selectedButton,
            padding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            onSwitchChange = {
                selectedButton = it
                println(it)
            }
        )
    }
}

@Composable
fun BowlerMatchDetails(bowlerParams: List<Pair<String, String>>) {

    // Labels are the dimmer onSurface at 60% alpha, while values use secondary300; both share
    // size, weight and centering so each column lines up.
    val detailsLabelsStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val detailsValuesStyle = TextStyle(
        color = secondary300,
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With SpaceBetween the first and last columns sit at the padded edges and the rest are
        // spaced evenly, whatever the list length.
        bowlerParams.forEach {
            BowlerMatchDetailOverview(
                detailsLabelsStyle,
                detailsValuesStyle,
                it
            )
        }
    }
}

@Composable
fun BowlerMatchDetailOverview(
    style1: TextStyle,
    style2: TextStyle,
    pair: Pair<String, String>?,
) {
    // A null pair still emits both Text slots with empty strings, so the column keeps its place in
    // the row.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        Text(
            text = pair?.first ?: "",
            modifier = Modifier.padding(all = MaterialTheme.spacing.extraSmall),
            style = style1,
        )
        Text(
            text = pair?.second ?: "",
            style = style2,
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.extraSmall)
        )
    }
}

@Composable
fun BowlerDetailedMatchDetails(dcb: ArrayList<Pair<String, String>>) {
    // Labels are smaller, label-sized text at 68% alpha; values use the larger titleSmall size at
    // 87% alpha.
    val detailedMatchDetailsLabelsStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .68f),
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
    )
    val detailedMatchDetailsValuesStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .87f),
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MaterialTheme.spacing.medSmall),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(width = 1.dp, color = overlayDividerColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = MaterialTheme.spacing.medSmall),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Two stats per row; the second slot stays empty for an odd count
            var i = 0
            // Trace for s = 7: i = 0, 2, 4 draw pairs (0,1), (2,3), (4,5), each followed by a
            // divider; i = 6 draws (6, null) with no divider, and i = 8 ends the loop. With an
            // even count, such as 6, the last full row is also followed by a divider.
            val s = dcb.size
            while (i < s) {
                val pair = dcb[i]
                // The bounds check keeps an odd-length list from reading past its end; null leaves
                // the right half blank.
                val nextPair = if (i + 1 < s) dcb[i + 1] else null
                BowlerParametersRow(
                    detailedMatchDetailsLabelsStyle,
                    detailedMatchDetailsValuesStyle,
                    pair,
                    nextPair
                )
                if (i + 1 < s)
                    CustomDivider()
                i += 2
            }

        }
    }
}

@Composable
fun BowlerParametersRow(
    style1: TextStyle,
    style2: TextStyle,
    pair: Pair<String, String>,
    pair2: Pair<String, String>?
) {
    // Row weights 1, 0.3 and 1 split the width so each stat half gets 1/2.3, about 43%, and the
    // gap about 13%; inside each half the label gets 1.5/2.5 (60%) and the value 40%.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // With Int.MAX_VALUE iterations, text wider than its weighted slot keeps scrolling for
            // as long as it is shown; text that fits does not move.
            Text(
                text = pair.first ?: "",
                style = style1,
                modifier = Modifier
                    .weight(1.5f)
                    .basicMarquee(iterations = Int.MAX_VALUE)
            )
            Text(
                text = pair.second ?: "",
                style = style2,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(iterations = Int.MAX_VALUE)
            )
        }
        // The fixed-weight spacer keeps a gap between the two halves even when the right half is
        // blank.
        Spacer(modifier = Modifier.weight(.3f))
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // When pair2 is null these Texts render empty strings, so the right half keeps its
            // width and the left stat does not stretch across the row.
            Text(
                text = pair2?.first ?: "",
                style = style1,
                modifier = Modifier
                    .weight(1.5f)
                    .basicMarquee(iterations = Int.MAX_VALUE)
            )
            Text(
                text = pair2?.second ?: "",
                style = style2,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(iterations = Int.MAX_VALUE)
            )
        }
    }

}

@Composable
fun CustomDivider() {
    // A 0.5dp line in white at 12% alpha, with small equal space above and below, drawn between
    // stat rows of the detailed card.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = MaterialTheme.spacing.small,
                end = 0.dp,
                bottom = MaterialTheme.spacing.small
            ),
        thickness = .5.dp,
        color = materialWhite.copy(alpha = .12f)
    )
}
