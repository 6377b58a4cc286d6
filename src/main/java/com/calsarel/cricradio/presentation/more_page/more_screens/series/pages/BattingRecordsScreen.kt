/*
 * Renders record tables for batting and bowling. Each screen collects a selected index and one
 * state flow per record category from its Hilt ViewModel. It then picks the RecordState that
 * matches the index and lays it out as a card under MoreScreensTopBar. RecordsHeader turns the
 * labels of the first record into column titles, and RecordsRow draws one line per record from the
 * values. Both read the same GenericRecord slots, first to eighth, and share the weight constants
 * so that titles and cells line up.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.navigation.NavController
import com.calsarel.cricradio.domin.utils.extension_functions.formatIfFloat
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.UnavailableCenteredText
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.CustomDivider
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar

/**
 * Header and rows share these weights. The name column gets LEFT_WEIGHT / (LEFT_WEIGHT +
 * RIGHT_WEIGHT) of the width, 2.5 / 9.5 ≈ 26%, and the stat block gets 7 / 9.5 ≈ 74%. Every stat
 * cell uses FIELD_WEIGHT, so the cells present split the stat block equally (five cells get a
 * fifth each) whatever FIELD_WEIGHT's value is.
 */
const val FIELD_WEIGHT = 1.5f
const val LEFT_WEIGHT = 2.5f
const val RIGHT_WEIGHT = 7f

/**
 * This is a format pattern with one fractional digit. It is handed to formatIfFloat for every stat
 * cell in RecordsRow.
 */
const val FORMAT_DECIMAL = "%.1f"
/**
 * This is the length limit passed to truncateTo for each header label. The name cell in RecordsRow
 * uses its own limit of 10.
 */
const val TRUNK_LENGTH = 5

/**
 * Shows the batting table chosen by the ViewModel's screenIndex. Indices 0 to 6 map to the seven
 * flows below. Any other index leaves recordState null, so only the top bar and the unavailable
 * text are drawn.
 */
@Composable
fun BattingRecordsScreen(
    navController: NavController,
    name: String,
    model: BattingRecordsViewModel = hiltViewModel()
) {
    // This is a plain local, not remembered state. It is reassigned on every recomposition from
    // the collected State values, and reading those values is what schedules recomposition.
    var recordState : RecordState? = null

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so none
    // of these values update while the screen is stopped.
    val screenIndex = model.screenIndex.collectAsStateWithLifecycle()

    // All seven flows are collected although only one is shown. Changing screenIndex therefore
    // just reads a different, already collected State.
    val mostRuns = model.mostRuns.collectAsStateWithLifecycle()
    val highestScores = model.highestScores.collectAsStateWithLifecycle()
    val battingAverage = model.battingAverage.collectAsStateWithLifecycle()
    val battingStrikeRate = model.battingStrikeRate.collectAsStateWithLifecycle()
    val mostHundreds = model.mostHundreds.collectAsStateWithLifecycle()
    val mostFifties = model.mostFifties.collectAsStateWithLifecycle()
    val mostSixes = model.mostSixes.collectAsStateWithLifecycle()


    // There is no else branch, so an index outside 0..6 keeps recordState at null.
    when (screenIndex.value) {
        0 -> recordState = mostRuns.value
        1 -> recordState = highestScores.value
        2 -> recordState = battingAverage.value
        3 -> recordState = battingStrikeRate.value
        4 -> recordState = mostHundreds.value
        5 -> recordState = mostFifties.value
        6 -> recordState = mostSixes.value
    }

    // Only the bottom corners are rounded. The table thus continues the header card, whose top
    // corners RecordsHeader rounds.
    val recordsPageShape = RoundedCornerShape(
        bottomStart = MaterialTheme.size.small,
        bottomEnd = MaterialTheme.size.small
    )

    // This is the same 10% alpha onSurface colour as RecordsHeader, so header and table share one
    // outline.
    val cardBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.10f)

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background
            )
    ) {
        // The back action pops one entry off the navigation stack.
        MoreScreensTopBar(
            header = name,
            onBackClick = { navController.popBackStack() }
        )
        if (recordState!= null) {
            // The let parameter shadows the outer var with a non-null value, which is then read
            // inside the LazyColumn lambda.
            recordState?.let { recordState ->
                val record = recordState.data?.getOrNull(0)
                // Record 0 supplies the column labels. If data is null or empty, nothing is drawn
                // below the top bar, and isVisible for the unavailable text is still false because
                // recordState is non-null.
                record?.let { gRecord ->
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.default))
                    // The header uses only record 0's labels. Record 0 is drawn again from its
                    // values as the first row.
                    RecordsHeader(genericRecord = gRecord)
                    // Applying clip before border keeps row backgrounds inside the rounded bottom
                    // corners. animateContentSize animates the height change when a list of a
                    // different length is shown.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.spacing.medSmall)
                            .clip(recordsPageShape)
                            .border(Dp.Hairline, cardBorderColor, recordsPageShape)
                            .animateContentSize()
                    ) {
                        val data = recordState.data
                        // Each record gets one row. isLastItem is true only for the final index
                        // (index 9 with 10 records), so that row alone gets the smaller bottom
                        // corners and no divider.
                        items(
                            count = data.size,
                            itemContent = { index ->
                                val value = data[index]
                                val isLastItem = index == data.size - 1
                                RecordsRow(genericRecord = value, isLastItem = isLastItem)
                            }
                        )
                    }
                }
            }
        }
        // Using the elvis with null leaves the value unchanged. The flag is true only when no
        // index matched or the matched flow currently holds null.
        UnavailableCenteredText(isVisible = (recordState ?: null) == null)
    }
}

/**
 * Uses the same layout as BattingRecordsScreen, fed by six bowling flows. Indices 0 to 5 are
 * mapped, and any other index shows only the top bar and the unavailable text.
 */
@Composable
fun BowlingRecordsScreen(
    navController: NavController,
    name: String,
    model: BowlingRecordsViewModel = hiltViewModel()
) {
    var recordState : RecordState? = null

    val screenIndex = model.screenIndex.collectAsStateWithLifecycle()

    val mostWickets = model.mostWickets.collectAsStateWithLifecycle()
    val bestBowlingAverage = model.bestBowlingAverage.collectAsStateWithLifecycle()
    val bestBowling = model.bestBowling.collectAsStateWithLifecycle()
    val mostFiveWicketsHaul = model.mostFiveWicketsHaul.collectAsStateWithLifecycle()
    val bestEconomy = model.bestEconomy.collectAsStateWithLifecycle()
    val bestBowlingStrikeRate = model.bestBowlingStrikeRate.collectAsStateWithLifecycle()


    // Index 6 is mapped on the batting screen, but here it falls through and leaves recordState
    // null.
    when (screenIndex.value) {
        0 -> recordState = mostWickets.value
        1 -> recordState = bestBowlingAverage.value
        2 -> recordState = bestBowling.value
        3 -> recordState = mostFiveWicketsHaul.value
        4 -> recordState = bestEconomy.value
        5 -> recordState = bestBowlingStrikeRate.value
    }

    val recordsPageShape = RoundedCornerShape(
        bottomStart = MaterialTheme.size.small,
        bottomEnd = MaterialTheme.size.small
    )

    val cardBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.10f)


    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background
            )
    ) {
        MoreScreensTopBar(
            header = name,
            onBackClick = { navController.popBackStack() }
        )
        if (recordState!= null) {
            recordState?.let { recordState ->
                val record = recordState.data?.getOrNull(0)
                record?.let { gRecord ->
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.default))
                    RecordsHeader(genericRecord = gRecord)
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.spacing.medSmall)
                            .clip(recordsPageShape)
                            .border(Dp.Hairline, cardBorderColor, recordsPageShape)
                            .animateContentSize()
                    ) {
                        // Every record, including record 0, becomes a row. The last index drops
                        // its divider and uses the smaller corners.
                        val data = recordState.data
                        items(
                            count = data.size,
                            itemContent = { index ->
                                val value = data[index]
                                val isLastItem = index == data.size - 1
                                RecordsRow(genericRecord = value, isLastItem = isLastItem)
                            }
                        )
                    }
                }
            }
        }
        // The flag is true only when recordState is null.
        UnavailableCenteredText(isVisible = (recordState ?: null) == null)
    }

}


/**
 * Draws column titles from one record's labels in a darker card with rounded top corners. The left
 * title always renders. Labels two to eight render only when non-null and are truncated to
 * TRUNK_LENGTH. With isEmpty true, the stat titles are skipped and the bottom corners use
 * size.small like the top ones; otherwise the bottom corners use size.default.
 */
@Composable
private fun RecordsHeader(
    genericRecord: GenericRecord,
    isEmpty: Boolean = false
) {

    // The labels are drawn at 60% alpha in the small label size, so they read as secondary to the
    // row values.
    val labelTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val headerShape = RoundedCornerShape(
        topStart = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small,
        bottomStart = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default,
        bottomEnd = if (isEmpty) MaterialTheme.size.small else MaterialTheme.size.default
    )

    val cardBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.10f)

    // The elvis means the left title always takes its LEFT_WEIGHT slot, even when the label is
    // missing. This keeps the stat titles aligned with the row cells.
    val field1 = genericRecord.first?.label?:""
    // A null label removes its column. The header then lines up with a row only if that row's
    // value in the same slot is also null.
    val field2 = genericRecord.second?.label
    val field3 = genericRecord.third?.label
    val field4 = genericRecord.fourth?.label
    val field5 = genericRecord.fifth?.label
    val field6 = genericRecord.sixth?.label
    val field7 = genericRecord.seventh?.label
    val field8 = genericRecord.eighth?.label

    Row (
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(headerShape)
            .border(
                width = Dp.Hairline,
                color = cardBorderColor,
                shape = headerShape
            )
            .background(color = Color.DarkGray.copy(0.4f))
            .padding(
                horizontal = MaterialTheme.spacing.smallest,
                vertical = MaterialTheme.spacing.small
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted Row gives the left title the same LEFT_WEIGHT share as the name cell in
        // RecordsRow.
        Row(
            modifier = Modifier.weight(LEFT_WEIGHT),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = field1,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = labelTextStyle
            )
        }

        if (!isEmpty) {
            // This block is weighted by RIGHT_WEIGHT and split with FIELD_WEIGHT, mirroring the
            // stat block in RecordsRow.
            Row(
                modifier = Modifier.weight(RIGHT_WEIGHT),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Truncating with TRUNK_LENGTH and limiting to one line keeps each title from
                // wrapping in its narrow cell.
                field2?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field3?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field4?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field5?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field6?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field7?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field8?.let {
                    Text(
                        text = it.truncateTo(TRUNK_LENGTH),
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Draws one record as a table line: the trimmed name on the left in the primary colour, then each
 * non-null value formatted and centred in an equal-width cell. A divider follows unless it is the
 * last line.
 */
@Composable
fun RecordsRow(
    genericRecord: GenericRecord,
    isLastItem : Boolean = false
) {

    // The last row's corners use size.small, matching the LazyColumn's clip shape. Other rows use
    // size.default.
    val borderShape = if (isLastItem)
            RoundedCornerShape(
                bottomStart = MaterialTheme.size.small,
                bottomEnd = MaterialTheme.size.small,
            )
        else
            RoundedCornerShape(
                bottomStart = MaterialTheme.size.default,
                bottomEnd = MaterialTheme.size.default,
            )


    val labelTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // This primary-coloured style is used only by the name cell. The stat cells use labelTextStyle
    // in onSurface.
    val primaryTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )


    // Defaults to empty so the name cell always occupies the left slot.
    val field0 = genericRecord.first?.value?:""
    // A null value removes its cell. The value slots must be null exactly where record 0's labels
    // are null for cells to stay under their titles.
    val field1 = genericRecord.second?.value
    val field2 = genericRecord.third?.value
    val field3 = genericRecord.fourth?.value
    val field4 = genericRecord.fifth?.value
    val field5 = genericRecord.sixth?.value
    val field6 = genericRecord.seventh?.value
    val field7 = genericRecord.eighth?.value

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(borderShape)
                .background(color = MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // substringBefore keeps the text before the first "(", so "Player (ABC)" becomes
            // "Player " before truncateTo(10). If there is no "(", the whole string is kept.
            Text(
                text = field0.substringBefore("(").truncateTo(10),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.small)
                    .weight(LEFT_WEIGHT),
                textAlign = TextAlign.Start,
                style = primaryTextStyle,
                maxLines = 1
            )

            // Arrangement.SpaceEvenly only matters for leftover space, because each weighted cell
            // already takes an equal share.
            Row (
                modifier = Modifier.weight(RIGHT_WEIGHT),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each value goes through formatIfFloat with FORMAT_DECIMAL. If the result is
                // empty, "--" is shown, so a blank value still fills its cell visibly.
                field1?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field2?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field3?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field4?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field5?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field6?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
                field7?.let{
                    Text(
                        text = it.formatIfFloat(FORMAT_DECIMAL).ifEmpty { "--"},
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(FIELD_WEIGHT),
                        style = labelTextStyle,
                        maxLines = 1
                    )
                }
            }
        }
        // The last row gets no divider, so the table ends at the card's rounded border instead of
        // a line.
        if (!isLastItem)
            CustomDivider()
    }
}
