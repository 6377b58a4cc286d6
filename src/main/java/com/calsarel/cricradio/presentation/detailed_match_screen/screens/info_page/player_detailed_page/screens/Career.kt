/*
 * Shows a player's career statistics as a table that the user toggles between batting and bowling
 * figures. PlayerCareer holds the selected tab in Compose state and passes it both to a two-option
 * switch and to BattingBowling. BattingBowling turns the chosen career record into rows through
 * one of the two mapper functions at the bottom. BattingHeader draws the rounded title strip and
 * BattingRow draws each line, and both split the width 3 to 3.5 so the column titles sit above
 * their values. Missing formats or stats are shown as "--" rather than dropped.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.data.di.dto.detailed_player.BattingCareer
import com.calsarel.cricradio.data.di.dto.detailed_player.BowlingCareer
import com.calsarel.cricradio.data.di.dto.detailed_player.Player
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.CustomDivider
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

/**
 * Serves both as a switch label and as the state value that picks the batting table, so changing
 * this text also changes the equality test in PlayerCareer.
 */
const val BATTING = "Batting"

/**
 * Shown as the second switch label; any selection that is not BATTING leads to the bowling table.
 */
const val BOWLING = "Bowling"

/**
 * Accepts a null player; the switch still appears and the table shows only its header, with no
 * rows. Batting is the starting tab each time this enters composition.
 */
@Composable
fun PlayerCareer(player: Player?) {
        // remember keeps the tab across recompositions but not across activity recreation, so a
        // configuration change resets it to Batting.
        var selected by remember {
                mutableStateOf(BATTING)
        }
        val modifier = Modifier
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier
        ) {
                Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
                // The switch receives the current value and writes the chosen string back into
                // selected, which recomposes this function and redraws the table for the other
                // career.
                PagesSwitch(
                        firstSwitch = BATTING,
                        secondSwitch = BOWLING,
                        selectedSwitch = selected,
                        onSwitchChange = {
                                selected = it
                        }
                )
                Spacer(Modifier.height(MaterialTheme.spacing.medSmall))
                // Passes a Boolean rather than the string, so BattingBowling only tells batting
                // apart from everything else.
                BattingBowling(player, selected == BATTING)
        }
}

/**
 * Builds rows for both careers and then keeps only the one matching isBatting; a null player or a
 * null career yields an empty list, leaving the header above an empty bordered box.
 */
@Composable
private fun BattingBowling(player: Player?, isBatting: Boolean) {
        val battingCareer = player?.battingCareer
        val bowlingCareer = player?.bowlingCareer
        val battingList = battingCareer?.let { mapBattingCareerToXList(it) } ?: emptyList()
        val bowlingList = bowlingCareer?.let { mapBowlingCareerToXList(it) } ?: emptyList()
        // Batting gives 13 rows and bowling 12, so switching tabs changes the table height.
        val list = if (isBatting) battingList else bowlingList
        // Square top corners let the rows join flush under the header strip, while the rounded
        // bottom corners close the table; clip and border share this shape, so the outline follows
        // the clipped edge.
        val shape = RoundedCornerShape(0.dp, 0.dp, MaterialTheme.size.small, MaterialTheme.size.small)
        val borderColor = MaterialTheme.colorScheme.onSurface.copy(.1f)
        // The title follows the same flag as the rows, so the title and the data shown never
        // disagree.
        val s = if (isBatting) BATTING else BOWLING
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
                BattingHeader(header = s)
                // Padding comes before clip and border, so the outline is inset by medSmall on
                // each side; animateContentSize, applied last, animates the height change when the
                // tab goes from 13 batting rows to 12 bowling rows or back.
                Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                                .padding(horizontal = MaterialTheme.spacing.medSmall)
                                .clip(shape)
                                .border(Dp.Hairline, borderColor, shape)
                                .animateContentSize()
                ) {
                        // The fourth column is filled from fc (first-class) under the "FC"
                        // header, and nulls fall back to "--" again here even though both mappers
                        // already supply a fallback.
                        list.forEachIndexed { index, x ->
                                BattingRow(
                                        label = x.label,
                                        test = x.test ?: "--",
                                        odi = x.odi ?: "--",
                                        t20i = x.t20i ?: "--",
                                        ipl = x.fc ?: "--",
                                        isLastItem = (index == list.lastIndex)
                                )
                        }
                }
        }
}

/**
 * isEmpty rounds all four corners with size.small and drops the four column titles, leaving only
 * the header text; with the default false, the bottom corners use size.default instead.
 */
@Composable
private fun BattingHeader(isEmpty: Boolean = false, header: String) {
        // The centered alignment applies to the four column titles; the header text passes Start,
        // which overrides it.
        val headerStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(.6f),
                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Center
        )
        val shape = if (isEmpty) RoundedCornerShape(MaterialTheme.size.small, MaterialTheme.size.small, MaterialTheme.size.small, MaterialTheme.size.small) else RoundedCornerShape(MaterialTheme.size.small, MaterialTheme.size.small, MaterialTheme.size.default, MaterialTheme.size.default)
        val borderColor = MaterialTheme.colorScheme.onSurface.copy(.1f)
        // The first padding lies outside the clip, border and background, so it insets the whole
        // strip from its parent; the second lies inside and spaces the text from the strip's
        // edges.
        val modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxWidth()
                .clip(shape)
                .border(Dp.Hairline, borderColor, shape)
                .background(Color.DarkGray.copy(alpha = 0.4f))
                .padding(
                        horizontal = MaterialTheme.spacing.smallest,
                        vertical = MaterialTheme.spacing.small
                )
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
        ) {
                // Weights 3 and 3.5 mirror BattingRow's label and values blocks, which keeps each
                // title over its column: the header text gets 3/6.5 of the width, about 46%, and
                // each format about 13.5%.
                Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.weight(3f)
                ) {
                        Text(
                                textAlign = TextAlign.Start,
                                text = header,
                                style = headerStyle,
                                modifier = Modifier
                                        .padding(start = MaterialTheme.spacing.small)
                                        .fillMaxWidth()
                        )
                }
                // When isEmpty is true only the 3-weighted title remains, and as the sole weighted
                // child it takes the whole width.
                if (!isEmpty) {
                        Row(
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.weight(3.5f)
                        ) {
                                Text("Test", style = headerStyle, modifier = Modifier.weight(1f))
                                Text("ODI", style = headerStyle, modifier = Modifier.weight(1f))
                                Text("T20I", style = headerStyle, modifier = Modifier.weight(1f))
                                Text("FC", style = headerStyle, modifier = Modifier.weight(1f))
                        }
                }
        }
}

/**
 * Draws one table line, a label on the left and four stat values on the right, with a divider
 * beneath unless it is the last line. The parameter ipl feeds the fourth column, which
 * BattingBowling fills from fc.
 */
@Composable
fun BattingRow(
        label: String,
        test: String,
        odi: String,
        t20i: String,
        ipl: String,
        isLastItem: Boolean = false
) {
        // The label uses the primary color at bodyMedium size, which sets it apart from the
        // smaller onSurface values in rowStyle.
        val labelStyle = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Center
        )
        val rowStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodySmall.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Center
        )
        // Only the last line gets size.small bottom corners, matching the rounded bottom of the
        // bordered column around it; the other lines use size.default.
        val shape = if (isLastItem) RoundedCornerShape(0.dp, 0.dp, MaterialTheme.size.small, MaterialTheme.size.small) else RoundedCornerShape(0.dp, 0.dp, MaterialTheme.size.default, MaterialTheme.size.default)
        // The background is drawn after the clip, so it is painted only inside the rounded shape.
        val modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(MaterialTheme.colorScheme.background)
                .padding(
                        horizontal = MaterialTheme.spacing.smallest,
                        vertical = MaterialTheme.spacing.small
                )
        Column {
                Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = modifier
                ) {
                        // With maxLines 1 a long label does not wrap; basicMarquee scrolls it
                        // sideways when it overflows its 3-weight slot, waiting 5000 ms between
                        // runs.
                        Text(
                                textAlign = TextAlign.Start,
                                text = label,
                                style = labelStyle,
                                maxLines = 1,
                                modifier = Modifier
                                        .padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small)
                                        .weight(3f)
                                        .basicMarquee(repeatDelayMillis = 5000)
                        )
                        // Each value takes an equal 1.25 weight, so the four columns split the 3.5
                        // block into quarters, the same split the header gives its 1f titles.
                        Row(
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.weight(3.5f)
                        ) {
                                // Every stat is shown in full, e.g. "145.67" and "12345" keep all
                                // their characters.
                                Text(
                                        textAlign = TextAlign.Center,
                                        text = test,
                                        style = rowStyle,
                                        modifier = Modifier.weight(1.25f)
                                )
                                Text(
                                        textAlign = TextAlign.Center,
                                        text = odi,
                                        style = rowStyle,
                                        modifier = Modifier.weight(1.25f)
                                )
                                // No textAlign is passed here; the centering comes from rowStyle,
                                // which gives the same result as the first two values.
                                Text(
                                        text = t20i, style = rowStyle, modifier = Modifier.weight(1.25f)
                                )
                                Text(
                                        text = ipl,
                                        style = rowStyle, modifier = Modifier.weight(1.25f)
                                )
                        }
                }
                // Dividers go only between lines, so n rows draw n minus 1 dividers.
                if (!isLastItem) CustomDivider()
        }
}


/**
 * Turns a batting career into 13 rows in display order, each holding one statistic for Test, ODI,
 * T20 and first-class cricket. A null format blanks its whole column: if odi is null, every ODI
 * cell reads "--" except Ducks, which falls back to "0".
 */
fun mapBattingCareerToXList(battingCareer: BattingCareer): List<X> {
        val test = battingCareer.test
        val odi = battingCareer.odi
        val t20 = battingCareer.t20
        val fc = battingCareer.fc
        // The order of this listOf is the order shown on screen, top to bottom; a null stat inside
        // a format that is present is also replaced by its fallback.
        return listOf(X(label = "Matches", test = test?.m ?: "--", odi = odi?.m ?: "--", t20i = t20?.m ?: "--", fc = fc?.m ?: "--"),
                X(label = "Innings", test = test?.inn ?: "--", odi = odi?.inn ?: "--", t20i = t20?.inn ?: "--", fc = fc?.inn ?: "--"),
                X(label = "Runs", test = test?.runs ?: "--", odi = odi?.runs ?: "--", t20i = t20?.runs ?: "--", fc = fc?.runs ?: "--"),
                X(label = "Balls", test = test?.bF ?: "--", odi = odi?.bF ?: "--", t20i = t20?.bF ?: "--", fc = fc?.bF ?: "--"),
                X(label = "Highest", test = test?.hS ?: "--", odi = odi?.hS ?: "--", t20i = t20?.hS ?: "--", fc = fc?.hS ?: "--"),
                X(label = "Average", test = test?.avg ?: "--", odi = odi?.avg ?: "--", t20i = t20?.avg ?: "--", fc = fc?.avg ?: "--"),
                X(label = "Strike Rate", test = test?.sR ?: "--", odi = odi?.sR ?: "--", t20i = t20?.sR ?: "--", fc = fc?.sR ?: "--"),
                X(label = "Not Outs", test = test?.nO ?: "--", odi = odi?.nO ?: "--", t20i = t20?.nO ?: "--", fc = fc?.nO ?: "--"),
                X(label = "4s", test = test?.r4s ?: "--", odi = odi?.r4s ?: "--", t20i = t20?.r4s ?: "--", fc = fc?.r4s ?: "--"),
                X(label = "6s", test = test?.r6s ?: "--", odi = odi?.r6s ?: "--", t20i = t20?.r6s ?: "--", fc = fc?.r6s ?: "--"),
                X(label = "Ducks", test = test?.r0 ?: "0", odi = odi?.r0 ?: "0", t20i = t20?.r0 ?: "0", fc = fc?.r0 ?: "0"),
                X(label = "50s", test = test?.r50 ?: "--", odi = odi?.r50 ?: "--", t20i = t20?.r50 ?: "--", fc = fc?.r50 ?: "--"),
                X(label = "100s", test = test?.r100 ?: "--", odi = odi?.r100 ?: "--", t20i = t20?.r100 ?: "--", fc = fc?.r100 ?: "--"))
}

/**
 * Turns a bowling career into 12 rows in the same way, reading Balls from b instead of bF and
 * adding Wickets, Eco, BBI, BBM, 5w and 10w; every missing value becomes "--", with no "0"
 * fallback.
 */
fun mapBowlingCareerToXList(bowlingCareer: BowlingCareer): List<X> {
        val test = bowlingCareer.test
        val odi = bowlingCareer.odi
        val t20 = bowlingCareer.t20
        val fc = bowlingCareer.fc
        // The t20 record fills the t20i field of each row, which appears under the "T20I" title.
        return listOf(X(label = "Matches", test = test?.m ?: "--", odi = odi?.m ?: "--", t20i = t20?.m ?: "--", fc = fc?.m ?: "--"),
        X(label = "Innings", test = test?.inn ?: "--", odi = odi?.inn ?: "--", t20i = t20?.inn ?: "--", fc = fc?.inn ?: "--"),
        X(label = "Runs", test = test?.runs ?: "--", odi = odi?.runs ?: "--", t20i = t20?.runs ?: "--", fc = fc?.runs ?: "--"),
        X(label = "Balls", test = test?.b ?: "--", odi = odi?.b ?: "--", t20i = t20?.b ?: "--", fc = fc?.b ?: "--"),
        X(label = "Wickets", test = test?.wkts ?: "--", odi = odi?.wkts ?: "--", t20i = t20?.wkts ?: "--", fc = fc?.wkts ?: "--"),
        X(label = "Average", test = test?.avg ?: "--", odi = odi?.avg ?: "--", t20i = t20?.avg ?: "--", fc = fc?.avg ?: "--"),
        X(label = "Eco", test = test?.econ ?: "--", odi = odi?.econ ?: "--", t20i = t20?.econ ?: "--", fc = fc?.econ ?: "--"),
        X(label = "Strike Rate", test = test?.sR ?: "--", odi = odi?.sR ?: "--", t20i = t20?.sR ?: "--", fc = fc?.sR ?: "--"),
        X(label = "BBI", test = test?.bBI ?: "--", odi = odi?.bBI ?: "--", t20i = t20?.bBI ?: "--", fc = fc?.bBI ?: "--"),
        X(label = "BBM", test = test?.bBM ?: "--", odi = odi?.bBM ?: "--", t20i = t20?.bBM ?: "--", fc = fc?.bBM ?: "--"),
        X(label = "5w", test = test?.o5W ?: "--", odi = odi?.o5W ?: "--", t20i = t20?.o5W ?: "--", fc = fc?.o5W ?: "--"),
        X(label = "10w", test = test?.o10W ?: "--", odi = odi?.o10W ?: "--", t20i = t20?.o10W ?: "--", fc = fc?.o10W ?: "--"))
}
