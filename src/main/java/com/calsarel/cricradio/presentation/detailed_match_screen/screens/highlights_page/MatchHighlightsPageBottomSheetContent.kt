/*
 * Renders the body of the highlights filter sheet: a FiltersBottomSheet driven by state the caller
 * passes in, then a Submit button. Choices flow back through those holders: filter toggles change
 * searchList in place, team picks write selectedTeam, and inning picks go to
 * viewModel.updateCurrentInning, while selectedInning is only read. Submit raises the submit flag
 * and hides the sheet.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Content of the filters modal bottom sheet: the filter options followed by the submit button.
@Composable
internal fun ColumnScope.MatchHighlightsPageBottomSheetContent(
    searchList: SnapshotStateList<String>,
    teamsPair: TeamsPair,
    highlightsFilters: List<String>,
    isTestFormat: Boolean,
    selectedTeam: MutableState<String>,
    selectedInning: State<String>,
    viewModel: HighlightsViewModel,
    submit: MutableState<Boolean>,
    showFiltersSheet: MutableState<Boolean>
) {
    // The toggle removes a filter that is present and adds one that is absent, so a filter is
    // never listed twice. For example, with ["Fours"], picking "Fours" empties the list and
    // picking "Sixes" gives ["Fours", "Sixes"]. The key-less remember keeps the first lambdas,
    // which write to the state objects passed on first composition.
    FiltersBottomSheet(
        highlightFilters = highlightsFilters,
        selectedFilter = searchList.toList(),
        teamA = teamsPair.firstTeam, teamB = teamsPair.secondTeam,
        selectedTeam = selectedTeam.value, selectedInning = selectedInning.value,
        isTestFormat = isTestFormat,
        onFilterChanged = remember {
            {
                // The list is changed in place rather than replaced, so the caller holding this
                // same searchList sees the new selection.
                if (!searchList.remove(it)) searchList.add(it)
            }
        }, onTeamSelected = remember {
            { item ->
                selectedTeam.value = item
            }
        }, onInningSelected = { viewModel.updateCurrentInning(it) }
    )
    // The full-width Box lets the button align to the end edge instead of the start.
    Box(modifier = Modifier.fillMaxWidth()) {
        Button(
            onClick = remember {
                {
                    // Nothing here resets submit, so it stays true after this click.
                    submit.value = true
                    showFiltersSheet.value = false
                }
            },
            modifier = Modifier
                .padding(bottom = 50.dp, end = MaterialTheme.spacing.medLarge)
                .align(Alignment.CenterEnd)
        ) {
            Text("Submit")
        }
    }

}
