/*
 * Builds the match filter bottom sheet in Jetpack Compose. The top-level composable stacks a title
 * row above an options column. The options column collects the current status, team type, format
 * and league selections from MainMatchesViewModel as lifecycle-aware state and renders one row of
 * selectable buttons per filter; each tap sends the chosen label straight to the matching view
 * model update method. The Done button re-sends format, status and league, calls
 * updateMatchFilters, resetItems and loadNextItems in that order, then dismisses the sheet. The
 * status row is shown only while isResultScreen is false, and the format row only when isFormat is
 * true.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

/**
 * isFormat and viewModel go to the options column, and dismissBottomSheet reaches the Done button,
 * which calls it as its last step.
 */
@Composable
fun MatchFiltersBottomSheetComposable(
    isFormat: Boolean,
    dismissBottomSheet: () -> Unit,
    viewModel: MainMatchesViewModel
) {
    // The two padding calls stack: small spacing on every side, then another small spacing left
    // and right, so the sides get twice the small spacing of the top and bottom.
    Column(
        modifier = Modifier
            .background(color = bottomSheetColor)
            .padding(
                all = MaterialTheme.spacing.small
            )
            .padding(horizontal = MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title row comes first and the options column second, so the heading stays above
        // every filter row.
        MatchFiltersNameAndCloseRow()
        MatchFilterOptionsColumn(isFormat, viewModel, dismissBottomSheet)
    }
}

/**
 * The row holds only the title text, and weight(1f) lets that text take all of the row's width.
 */
@Composable
fun MatchFiltersNameAndCloseRow() {
    val titleStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    Row(
        modifier = Modifier
            .padding(bottom = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Filter",
            modifier = Modifier.weight(1f),
            style = titleStyle
        )
    }
}

@Composable
fun MatchFilterOptionsColumn(
    isFormat: Boolean,
    viewModel: MainMatchesViewModel,
    onDismiss: () -> Unit
) {
    // titleStyle draws each filter heading at 60% alpha, and optionStyle draws the button labels
    // at 87% alpha and a heavier weight.
    val titleStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.fontSize.medSmall2,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    val optionStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.fontSize.medSmall2,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    // A label's position in its list is the index that MatchFiltersComposable reports back, so
    // each callback turns the index into a label by indexing the same list. For example, tapping
    // the third Format button reports index 2, and matchFormatFilter[2] sends "Test" to
    // updateFormat.
    val matchStatusFilter = mutableListOf("Upcoming", "Past Matches")
    val matchTeamTypeFilter = mutableListOf("All", "Men", "Women")
    val matchFormatFilter = mutableListOf("All", "T20", "Test", "ODI", "League")
    val matchLeagueTypeFilter = mutableListOf("All", "International", "Domestic")
    // Each selection is read with collectAsStateWithLifecycle, so the sheet recomposes when the
    // view model's value changes and stops collecting while the lifecycle is below the started
    // state.
    val selectedMatchStatus = viewModel.matchStatus.collectAsStateWithLifecycle()
    val selectedMatchFormat = viewModel.matchFormat.collectAsStateWithLifecycle()
    val selectedLeagueType = viewModel.matchLeague.collectAsStateWithLifecycle()
    val selectedTeamType = viewModel.matchTeamType.collectAsStateWithLifecycle()
    val isResultScreen = viewModel.isResultScreen.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // AnimatedVisibility animates the status row in and out as isResultScreen changes, instead
        // of removing it abruptly.
        AnimatedVisibility(visible = isResultScreen.value == false) {
            MatchFiltersComposable(
                filterName = "Match Status",
                style1 = titleStyle,
                style2 = optionStyle,
                optionsList = matchStatusFilter,
                selectedItem = selectedMatchStatus.value,
                onFilterValueChange = { viewModel.updateStatus(matchStatusFilter[it]) }
            )
        }
        // The team row has no visibility condition, so it is shown in every case.
        MatchFiltersComposable(
            filterName = "Team",
            style1 = titleStyle,
            style2 = optionStyle,
            optionsList = matchTeamTypeFilter,
            selectedItem = selectedTeamType.value,
            onFilterValueChange = {
                viewModel.updateType(matchTeamTypeFilter[it])
            }
        )
        // The format row is left out entirely unless the caller passes isFormat as true, so format
        // can then be changed only by the Done button re-sending the last collected value.
        if (isFormat) {
            MatchFiltersComposable(
                filterName = "Format",
                style1 = titleStyle,
                style2 = optionStyle,
                optionsList = matchFormatFilter,
                selectedItem = selectedMatchFormat.value,
                onFilterValueChange = { viewModel.updateFormat(matchFormatFilter[it]) }
            )
        }
        MatchFiltersComposable(
            filterName = "League Type",
            style1 = titleStyle,
            style2 = optionStyle,
            optionsList = matchLeagueTypeFilter,
            selectedItem = selectedLeagueType.value,
            onFilterValueChange = { viewModel.updateCategory(matchLeagueTypeFilter[it]) }
        )
        // The button receives format, league and status as read in the latest composition. Team
        // type is not passed, so it reaches the view model only through taps on the team row.
        MatchFilterDoneButton(
            selectedFormat = selectedMatchFormat.value,
            selectedLeagueType = selectedLeagueType.value,
            selectedMatchStatus = selectedMatchStatus.value,
            viewModel,
            onDismiss = onDismiss
        )
    }
}

/**
 * Renders a heading and a horizontally scrolling row of outlined buttons, one per option. The
 * selected button gets a primary700 fill and a primary400 border, and the others use the sheet
 * color with a faint border.
 */
@Composable
fun MatchFiltersComposable(
    filterName: String,
    style1: TextStyle,
    style2: TextStyle,
    optionsList: MutableList<String>,
    selectedItem: String,
    onFilterValueChange: (Int) -> Unit
) {
    // remember seeds selectedIndex once from indexOf(selectedItem) and keeps it, so a later change
    // to selectedItem does not move the highlight; only taps do. If selectedItem is not in the
    // list, indexOf gives -1 and no button is highlighted until one is tapped.
    var selectedIndex by remember { mutableIntStateOf(optionsList.indexOf(selectedItem)) }
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = filterName,
            modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall),
            style = style1
        )
        LazyRow(verticalAlignment = Alignment.CenterVertically) {
            // itemsIndexed supplies each label with its index. onClick sets the local highlight
            // first and then reports that same index to the caller.
            itemsIndexed(optionsList) { index, it ->
                OutlinedButton(
                    onClick = {
                        selectedIndex = index
                        onFilterValueChange(selectedIndex)
                    },
                    modifier = Modifier.padding(MaterialTheme.spacing.extraSmall),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = if (index == selectedIndex) primary700 else bottomSheetColor),
                    border = BorderStroke(
                        width = 1.5.dp,
                        color = if (index == selectedIndex) primary400 else borderColor
                    )
                ) {
                    // Every button label uses style2, whether or not its button is selected.
                    Text(
                        text = it,
                        style = style2
                    )
                }
            }
        }
    }
}

/**
 * Full-width primary button that applies the chosen filters and closes the sheet.
 */
@Composable
fun MatchFilterDoneButton(
    selectedFormat: String,
    selectedLeagueType: String,
    selectedMatchStatus: String,
    viewModel: MainMatchesViewModel,
    onDismiss: () -> Unit
) {
    // The label uses the surface color so that it reads against the primary400 button fill.
    val doneStyle = TextStyle(
        color = MaterialTheme.colorScheme.surface,
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MaterialTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On each tap the calls run in a fixed order: format, status and league are re-sent, then
        // updateMatchFilters, then resetItems before loadNextItems, and onDismiss comes last,
        // after all the view model calls.
        OutlinedButton(
            onClick = {
                viewModel.updateFormat(selectedFormat)
                viewModel.updateStatus(selectedMatchStatus)
                viewModel.updateCategory(selectedLeagueType)
                viewModel.updateMatchFilters()
                viewModel.resetItems()
                viewModel.loadNextItems()
                onDismiss()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = MaterialTheme.spacing.medium,
                ),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonColors(
                containerColor = primary400,
                contentColor = Color.Unspecified,
                disabledContainerColor = gray500,
                disabledContentColor = gray500
            ),
            border = BorderStroke(width = 1.dp, color = Color.Transparent)
        ) {
            // The label is fixed text, and no enabled flag is passed, so the button can always be
            // pressed.
            Text(
                text = "Done",
                style = doneStyle
            )
        }
    }
}
