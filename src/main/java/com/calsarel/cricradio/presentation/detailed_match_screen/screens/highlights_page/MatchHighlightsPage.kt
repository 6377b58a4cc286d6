/*
 * Shows a match's highlight commentary as a paged list with a filter sheet, reading the list, the
 * filter options and the current innings from HighlightsViewModel. MatchHighlightsPage keeps the
 * user's draft choices (ball-type filters and team) in local state. The view model only receives
 * them when the sheet is dismissed, through the wantsToSubmit flag and its effect, while an
 * innings choice goes to the view model as soon as it is tapped. FiltersBottomSheet and FilterBar
 * turn team names into chip labels and send each click back as a raw string. FilterSelectionTag
 * draws every chip and decides its selected look, and Comment draws one highlight row with a
 * badge.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page

import androidx.compose.material3.Scaffold
import android.graphics.RenderEffect
import android.graphics.Shader
import android.text.Html
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.R
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.data.remote.mappers.formatBadge
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.highlights_data_response.Highlight
import com.calsarel.cricradio.domin.utils.extension_functions.badgeColor
import com.calsarel.cricradio.domin.utils.extension_functions.isWicket
import com.calsarel.cricradio.domin.utils.extension_functions.toSearchKey
import com.calsarel.cricradio.presentation.common.overlay_divider.OverlayDivider
import com.calsarel.cricradio.presentation.common.ui.theme.iconSizes
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

/**
 * Log tag used by the debug output in FiltersBottomSheet.
 */
const val HIGHLIGHTS_TAG = "HIGHLIGHTS_TAG"

/**
 * teamsPair supplies the two side names that the draft team value is compared against to choose
 * "a" or "b" for the view model. battingTeam only sets the view model's current team, and
 * isTestFormat switches the team chips to per-innings labels.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchHighlightsPage(
    teamsPair: TeamsPair,
    battingTeam: String,
    isTestFormat: Boolean,
    viewModel: HighlightsViewModel = hiltViewModel ()
) {
    val context = LocalContext.current
    // Keyed on Unit, so the screen event is logged once when the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context , "Match_Highlights_Screen")
    }
    val config = LocalConfiguration.current
    // Upper bound for the list height, twice the screen height in dp; on an 800dp-tall screen the
    // LazyColumn is capped at 1600dp.
    val maxHeight = config.screenHeightDp.dp * 2

    // Kept as a State and read through .value, so the scroll effect reads the loading and
    // endReached flags at the moment it runs.
    val state = viewModel.response.collectAsStateWithLifecycle()
    val filters = viewModel.highlightsFilters
    val selectedInning by viewModel.currentInning.collectAsStateWithLifecycle()

    // Controls both whether the sheet is composed and the show/hide effect; the floating button
    // sets it and onDismissRequest clears it.
    val showFilterBottomSheet = remember { mutableStateOf(false) }
    // One-shot trigger: setting it to true restarts the submit effect below, which sets it back to
    // false.
    val wantsToSubmit = remember { mutableStateOf(false) }
    // Draft ball-type filter keys, starting with only "all"; edits stay local until the sheet is
    // dismissed.
    val selectedFilters = remember { mutableStateListOf("all") }
    // Draft team choice, either "both" or a team name as handed back by FiltersBottomSheet, which
    // has already removed any innings suffix in Test matches.
    val selectedTeam = remember { mutableStateOf("both") }

    // Determine if "Both" or "Others" filter is selected
    val isBothSelected = selectedTeam.value == "both"
    // Recomputed on each composition, so the submit effect sees the values current when its key
    // changed.
    val isOthersFilterSelected = selectedFilters.contains("others")
    // A null list from the view model is shown as an empty list.
    val highlights = state.value.highlightsData ?: emptyList()

    // Send appropriate parameters to viewModel when submitting
    LaunchedEffect(wantsToSubmit.value) {
        if(wantsToSubmit.value) {
            // Reset first so the key can change again; otherwise a later dismissal would set the
            // same true value, the effect would not restart and no new query would be sent.
            wantsToSubmit.value = false

            if(isBothSelected) {
                // When "Both" is selected, don't pass team parameter
                viewModel.updateHighlightsState(
                    others = isOthersFilterSelected,
                    both = true,
                    searchKey = selectedFilters.toSearchKey()
                )
            } else {
                // Team names map to the view model's "a" and "b" codes; with teamsPair ("IND",
                // "AUS") and a draft team of "AUS", currentTeam "b" is sent.
                when(selectedTeam.value) {
                    teamsPair.firstTeam -> {
                        viewModel.updateHighlightsState(
                            currentTeam = "a" , others = isOthersFilterSelected , both = false, searchKey = selectedFilters.toSearchKey()
                        )
                    }
                    teamsPair.secondTeam -> {
                        viewModel.updateHighlightsState(
                            currentTeam = "b" , others = isOthersFilterSelected , both = false, searchKey = selectedFilters.toSearchKey()
                        )
                    }
                    else -> {
                        // A team value that matches neither side calls updateHighlightsState with
                        // its defaults, so none of the draft filters or the others flag are
                        // passed.
                        viewModel.updateHighlightsState()
                    }
                }
            }
        }
    }

    val filtersSheetState = rememberModalBottomSheetState()

    LaunchedEffect(showFilterBottomSheet.value) {
        if (showFilterBottomSheet.value) {
            // show() and hide() suspend while the sheet animates; a change of the flag cancels a
            // still-running call and starts the one for the new value.
            filtersSheetState.show()
        } else {
            filtersSheetState.hide()
        }
    }

    LaunchedEffect(teamsPair) {
        // Re-runs whenever a different TeamsPair arrives, keeping the view model's team names in
        // step with the match.
        viewModel.updateTeams(teamsPair)
    }

    LaunchedEffect(battingTeam) {
        // Any batting team other than firstTeam, including an empty string, selects "b";
        // battingTeam "AUS" with firstTeam "IND" gives "b".
        val isTeamA = battingTeam == teamsPair.firstTeam
        viewModel.updateCurrentTeam(if (isTeamA) "a" else "b")
    }

    val lazyListState = rememberLazyListState()

    // Monitor scroll position for loading more items
    LaunchedEffect(lazyListState.canScrollForward) {
        // Only check for more items if we can't scroll forward (we're at bottom)
        if (!lazyListState.canScrollForward &&
            !state.value.endReached &&
            !state.value.isLoading
        ) {
            // The effect restarts only when canScrollForward changes, which happens when the user
            // reaches the end of the list. A first page too short to scroll already reports false,
            // so the next page is requested at once. The endReached and isLoading checks stop
            // requests past the last page and while a load is in flight.
            viewModel.loadNextItems()
        }
    }

    // The Scaffold places the filter button at the end edge; its content padding is applied to the
    // list column and to the bottom of the sheet.
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    showFilterBottomSheet.value = true

                },
                modifier = Modifier.graphicsLayer {
                    // The blur is set on the button's whole graphics layer, so the icon is blurred
                    // together with the container.
                    renderEffect = RenderEffect
                        .createBlurEffect(5f, 5f, Shader.TileMode.REPEAT).asComposeRenderEffect()
                },
                containerColor = MaterialTheme.colorScheme.onSurface,
                contentColor = MaterialTheme.colorScheme.primaryContainer
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.filter_list_),
                    contentDescription = null,
                    modifier = Modifier.size(MaterialTheme.iconSizes.heroMedium),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = MaterialTheme.colorScheme.background
    )
    { inners ->

        Column(
            modifier = Modifier
                .padding(inners)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Height is capped at maxHeight, and contentPadding adds vertical space inside the
            // scrolling area rather than outside it.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .heightIn(max = maxHeight),
                state = lazyListState,
                contentPadding = PaddingValues(vertical = MaterialTheme.spacing.small)
            )  {
                // Each key joins id, over string and the comment's hash, with null parts becoming
                // empty text or 0. Compose requires keys to be unique among the items. Keyed items
                // also keep per-row remembered state, such as the expand toggle, attached to their
                // own highlight when the list changes.
                items(
                    items = highlights,
                    key = { item -> "${item.id ?: ""}_${item.overStr ?: ""}_${item.comment?.hashCode() ?: 0}" }
                ) { data ->
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each highlight is followed by a small spacer, so rows are separated
                        // without extra list padding.
                        Comment(highlight = data)
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                    }
                }
            }

            // Add loading indicator at the bottom
            AnimatedVisibility(
                visible = state.value.isLoading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Sits below the LazyColumn rather than inside it, so it appears under the loaded
                // items for any load the view model marks with isLoading.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.medium),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "Loading more highlights",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                    CircularProgressIndicator(
                        modifier = Modifier.size(MaterialTheme.size.small),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }

        }

        // The sheet is composed only while the flag is true. onDismissRequest clears the flag,
        // which also runs hide() through the effect above, and submits the chosen filters.
        if(showFilterBottomSheet.value) {
            // Sheet background color is shared with the live page.
            val dim = bottomSheetColor

            // The bottom padding keeps the sheet clear of the space the Scaffold reserves at the
            // bottom.
            ModalBottomSheet(
                onDismissRequest = { showFilterBottomSheet.value = false; wantsToSubmit.value = true },
                modifier = Modifier.padding(bottom = inners.calculateBottomPadding()) ,
                sheetState = filtersSheetState ,
                containerColor = dim
            ) {
                // The sheet gets the live draft list, so chip highlights change as soon as
                // onFilterChanged edits it. Unlike filters and team, an innings choice is written
                // to the view model immediately and comes back through currentInning.
                FiltersBottomSheet(
                    selectedFilter = selectedFilters,
                    highlightFilters = filters,
                    teamA = teamsPair.firstTeam,
                    teamB = teamsPair.secondTeam,
                    selectedTeam = selectedTeam.value,
                    selectedInning = selectedInning,
                    isTestFormat = isTestFormat,
                    onFilterChanged = {
                        if (it == "all") {
                            // Tapping "all" resets the draft to that key alone. Any other key
                            // toggles, and adding one removes "all". For example, [all], tap 4
                            // gives [4], tap 6 gives [4, 6], tap 4 gives [6], and tap 6 gives an
                            // empty list, which is what toSearchKey then receives on submit.
                            selectedFilters.clear()
                            selectedFilters.add("all")
                        } else if (selectedFilters.contains(it)) {
                            // Tapping a key that is already in the draft removes it.
                            selectedFilters.remove(it)
                        } else {
                            if (selectedFilters.contains("all")) {
                                // Removing "all" before adding a specific key keeps "all" and
                                // specific keys from being selected together.
                                selectedFilters.remove("all")
                            }
                            selectedFilters.add(it)
                        }
                    },
                    onTeamSelected = {
                        selectedTeam.value = it
                    },
                    onInningSelected = {
                        viewModel.updateCurrentInning(it)
                    }
                )

                LaunchedEffect(showFilterBottomSheet) {
                    if (!showFilterBottomSheet.value) {
                        wantsToSubmit.value = true
                    }
                }

                LaunchedEffect(showFilterBottomSheet, selectedTeam) {
                    if (!showFilterBottomSheet.value) {
                        wantsToSubmit.value = true
                    }
                }
            }
        }

    }
}

/**
 * Builds the sheet content: team chips through FilterBar, a divider, then one chip per entry of
 * highlightFilters. It holds no selection state of its own; every tap goes out through the
 * callbacks, and the caller decides what the selection becomes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FiltersBottomSheet(
    highlightFilters: List<String> ,
    selectedFilter: List<String>? ,
    teamA: String ,
    teamB: String ,
    selectedTeam: String? ,
    selectedInning: String ,
    isTestFormat: Boolean ,
    onFilterChanged: (String) -> Unit,
    onTeamSelected: (String) -> Unit ,
    onInningSelected: (String) -> Unit

) {
    // Test matches get one chip per team and innings, so teamA "IND" gives "IND 1st Inn" and "IND
    // 2nd Inn". In other formats both strings are just the team name, and FilterBar shows the
    // second-innings chips only in Test format.
    val fullTeamAInningString = if (isTestFormat) "$teamA 1st Inn" else teamA
    val fullTeamASecondInningString = if (isTestFormat) "$teamA 2nd Inn" else teamA
    val fullTeamBInningString = if (isTestFormat) "$teamB 1st Inn" else teamB
    val fullTeamBSecondInningString = if (isTestFormat) "$teamB 2nd Inn" else teamB

    // Add effect to log selected teams and inning for debugging
    LaunchedEffect(selectedInning, selectedTeam, fullTeamAInningString, fullTeamBInningString, fullTeamASecondInningString, fullTeamBSecondInningString) {
        // Debug logging that runs again whenever the innings, the team or any chip label changes.
        Log.d(HIGHLIGHTS_TAG, "selectedInning: $selectedInning")
        Log.d(HIGHLIGHTS_TAG, "selectedTeam: $selectedTeam")
        Log.d(HIGHLIGHTS_TAG, "teamAValue: $fullTeamAInningString")
        Log.d(HIGHLIGHTS_TAG, "teamBValue: $fullTeamBInningString")
        Log.d(HIGHLIGHTS_TAG, "teamASecondInningValue: $fullTeamASecondInningString")
        Log.d(HIGHLIGHTS_TAG, "teamBSecondInningValue: $fullTeamBSecondInningString")
    }
    Column(modifier = Modifier) {
        // selectedTeam is wrapped in a one-item list, which is the shape FilterSelectionTag
        // matches against.
        com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page.FilterBar(
            teamA = fullTeamAInningString,
            teamASecInning = fullTeamASecondInningString,
            teamB = fullTeamBInningString,
            teamBSecInning = fullTeamBSecondInningString,
            selectedTeam = listOf(selectedTeam),
            selectedInning = selectedInning,
            isTestFormat = isTestFormat,
            onFilterChanged = {
                if (isTestFormat && it != "both") {
                    // The chip label is split into a team and an inning. For "IND 2nd Inn" the
                    // inning is "2nd Inn" and the team is "IND", with the separating space removed
                    // after substringBefore. Any label without "1st Inn" is treated as a second innings.
                    val altInningString = if(it.contains("1st Inn")) "1st Inn" else "2nd Inn"
                    val team = it.substringBefore(altInningString).removeSuffix(" ")
                    onTeamSelected(team)
                    onInningSelected(altInningString)
                }else{
                    // Labels outside Test format are plain team names and "both" passes through
                    // unchanged, so the caller can compare the value directly with the teamsPair
                    // names.
                    onTeamSelected(it)

                }
            }
        )

        OverlayDivider(
            verticalPadding = MaterialTheme.spacing.medium,

        )
        // FlowRow wraps the filter chips onto new lines when they do not fit in one row.
        FlowRow(
            modifier = Modifier
                .padding(
                    top = MaterialTheme.spacing.default ,
                    bottom = MaterialTheme.spacing.medLarge
                )
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medLarge) ,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small) ,
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {

            // let returns the Unit produced by forEach, which is not null, so the run block only
            // executes when selectedFilter is null. In that case every chip is drawn unselected.
            selectedFilter?.let { selectedFilters ->
                highlightFilters.forEach { it ->
                    FilterSelectionTag(
                        text = it,
                        selectedItems = selectedFilters ,
                        isTestFormat = false,
                        onClicked = {
                            onFilterChanged(it)
                        }
                    )
                }
            }?: run {
                highlightFilters.forEach {
                    FilterSelectionTag(
                        text = it,
                        selectedItems = emptyList(),
                        onClicked = {
                            onFilterChanged(it)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out the "both" chip followed by the team chips. In Test format each team gets a second chip
 * for its second innings, giving five chips instead of three. Each chip reports its own full
 * label, and splitting it is left to the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterBar(
    teamA: String ,
    teamASecInning: String ,
    teamB: String ,
    teamBSecInning: String ,
    selectedTeam: List<String?> ,
    selectedInning: String ,
    isTestFormat: Boolean,
    onFilterChanged: (String) -> Unit
) {

    // Display buttons for selecting teams and "Both" option

    FlowRow(
        modifier = Modifier
            .padding(bottom = MaterialTheme.spacing.default)
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.medLarge) ,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small) ,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // The "both" chip uses the default non-Test matching, so it is selected only when the team
        // value is exactly "both"; it is displayed as "Match".
        FilterSelectionTag(
            text = "both",
            selectedItems = selectedTeam ,
        ) {
            onFilterChanged("both")
        }

        // In Test format this chip also requires the selected innings to match its label; see
        // FilterSelectionTag.
        FilterSelectionTag(
            text = teamA,
            selectedItems = selectedTeam ,
            selectedInning = selectedInning ,
            isTestFormat = isTestFormat
        ) {
            onFilterChanged(teamA)
        }

        if (isTestFormat) {
            FilterSelectionTag(
                text = teamASecInning,
                selectedItems = selectedTeam ,
                selectedInning = selectedInning ,
                isTestFormat = true
            ) {
                onFilterChanged(teamASecInning)
            }
        }

        FilterSelectionTag(
            text = teamB,
            selectedItems = selectedTeam ,
            selectedInning = selectedInning ,
            isTestFormat = isTestFormat
        ) {
            onFilterChanged(teamB)
        }

        if (isTestFormat) {
            FilterSelectionTag(
                text = teamBSecInning,
                selectedItems = selectedTeam ,
                selectedInning = selectedInning ,
                isTestFormat = true
            ) {
                onFilterChanged(teamBSecInning)
            }
        }

    }
}

/**
 * Draws one rounded chip and works out from its label whether it is selected. Clicks report the
 * raw text rather than the displayed label, so callers receive keys like "noball" instead of "Nb".
 */
@Composable
fun FilterSelectionTag(
    text: String,
    isTestFormat: Boolean = false,
    selectedInning: String = "",
    selectedItems: List<String?>? ,
    onClicked: (String) -> Unit
) {
    // Determine if this filter is selected
    val isSelected = if(isTestFormat && text != "both") {
        // For test matches, check if this team and inning are selected
        val selectedTeamInning = selectedItems?.firstOrNull() ?: "both"
        // Both parts are substring checks. With team "IND" and innings "2nd Inn", "IND 2nd Inn" is
        // selected and "IND 1st Inn" is not. With the default empty innings the second check
        // always passes, and an empty or null selection falls back to "both".
        text.contains(selectedTeamInning) && text.contains(selectedInning)
    } else {
        // For other formats or "Both" selection, just check if the text is in selectedItems
        selectedItems?.contains(text) ?: false
    }

    val textColor = MaterialTheme.colorScheme.onSurface
    val textStyle = TextStyle(
        color = textColor ,
        fontSize = MaterialTheme.typography.labelLarge.fontSize ,
        fontWeight = FontWeight.Medium ,
        fontFamily = manropeFontFamily ,
        textAlign = TextAlign.Center
    )
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    // Selected chips use the primary color at 75% opacity; unselected chips use a fixed dark gray
    // whatever the theme.
    val bgColor = if(isSelected) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.75f)
    }else Color.DarkGray
    // The shadow comes before clip, so it is drawn outside the rounded shape. widthIn keeps short
    // labels such as "4s" at least 40dp wide.
    val backgroundModifier = Modifier
        .shadow(
            elevation = 0.5.dp ,
            shape = shape ,
            spotColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
        .widthIn(min = 40.dp)
        .clip(shape = shape)
        .background(color = bgColor)
        .border(1.dp, Color.Transparent, shape = shape)

    // Maps known filter keys to short labels, ignoring case, so "W" also becomes "Wkt". Any other
    // text, such as a team name, is shown unchanged.
    val formattedTxt = when(text.lowercase()) {
        "noball" -> {
            "Nb"
        }
        "others" -> {
            "Others"
        }
        "review" -> {
            "DRS"
        }
        "catch drop" -> {
            "Catch Drop"
        }
        "4" -> {
            "4s"
        }
        "6" -> {
            "6s"
        }
        "w" -> {
            "Wkt"
        }
        "all" -> {
            "All"
        }
        "both" -> {
            "Match"
        }
        "wide" -> {
            "Wd"
        }
        "fifty" -> {
            "50s"
        }
        "hundred" -> {
            "100s"
        }
        else -> text
    }

    Row(
        modifier = backgroundModifier
            .clickable {
                // The callback receives the original text, not formattedTxt, so the caller's
                // comparisons work on the data keys.
                onClicked(text)
            }
            .padding(
                horizontal = MaterialTheme.spacing.small ,
                vertical = MaterialTheme.spacing.extraSmall
            ) ,
        verticalAlignment = Alignment.CenterVertically ,
        horizontalArrangement = Arrangement.Center
    ) {
        // Display-only shortening: a label containing "Inning" is shown with "Inn", and the click
        // still reports the unchanged text.
        androidx.compose.material3.Text(
            text = formattedTxt.replace("Inning" , "Inn") ,
            modifier = Modifier.clip(shape) ,
            style = textStyle
        )
    }
}

/**
 * Draws one highlight row, with a colored badge and the over on the left and the commentary on the
 * right. Tapping a wicket row reveals the dismissal text, while for other rows the tap has no
 * visible effect.
 */
@Composable
private fun Comment(
    highlight: Highlight
) {

    // Missing fields get defaults before formatting: runs and wicket become empty text and ball
    // type becomes "normal". The ball type is lowercased, so its casing in the data does not
    // matter.
    val runs = highlight.runs ?: ""
    val wicketInfo = highlight.wicket ?: ""
    val ballType = highlight.ballType?.lowercase() ?: "normal"
    val formattedText = formatBadge(runs , wicketInfo , ballType)
    val isWicket = formattedText.isWicket()
    // Runs that are missing or not numeric count as 0 for coloring; "4" gives 4 and "W" gives 0.
    val runsInt = highlight.runs?.toIntOrNull() ?: 0
    val bgColor = runsInt.badgeColor()
    // Wicket balls always get the error-colored circle, whatever the runs.
    val circleBorderColor = if (isWicket) MaterialTheme.colorScheme.error else bgColor
    // Badge text is drawn in the background color on wickets and on balls of 4 or more runs, and
    // in onSurface otherwise; "6" gets the background color and "1" gets onSurface.
    val containerColor = if (isWicket) MaterialTheme.colorScheme.background
    else if(runsInt >= 4) MaterialTheme.colorScheme.background  else  MaterialTheme.colorScheme.onSurface

    // Badge labels of three or more characters use the smaller bodySmall size inside the
    // fixed-size circle, and one- or two-character labels stay at bodyMedium.
    val ballString = if(formattedText.length > 2) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium

    val textStyle = TextStyle(color = containerColor, fontSize = ballString.fontSize)
    val commentColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f)
    val commentStyle = TextStyle(
        color = commentColor ,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize ,
        fontWeight = FontWeight.Light ,
        fontFamily = manropeFontFamily ,
    )
    val overStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground ,
        fontSize = MaterialTheme.typography.labelMedium.fontSize ,
        fontWeight = FontWeight.Normal ,
        fontFamily = manropeFontFamily ,
    )
    // Remembered so the same interaction source is reused across recompositions of the row.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Per-row expand flag held with remember, so it resets when the row leaves composition, for
    // example after it scrolls far out of view.
    val expandCommentary = remember {
        mutableStateOf(false)
    }
    // Clip and background are applied before clickable and padding, so the tinted box and the tap
    // area both cover the whole row, padding included.
    val parentModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(MaterialTheme.size.small))
        .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f))
    val rowModifier = parentModifier
        .clickable(
            interactionSource = interactionSource ,
            indication = null // Set to null to remove the ripple effect
        ) {
            // Update state to expand/collapse
            expandCommentary.value = !expandCommentary.value
        }
        .padding(
            horizontal = MaterialTheme.spacing.medium ,
            vertical = MaterialTheme.spacing.small
        )
    Row(
        modifier = rowModifier ,
        verticalAlignment = Alignment.CenterVertically ,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weights split the row 2 to 5 between the badge with its over and the commentary.
        Row(
            modifier = Modifier.weight(2f) ,
            verticalAlignment = Alignment.CenterVertically ,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medium)
                    .size(MaterialTheme.size.medLarge)
                    .clip(CircleShape)
                    .background(
                        color = circleBorderColor ,
                        shape = CircleShape
                    ) ,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = formattedText,
                    modifier = Modifier,
                    maxLines = 1,
                    style = textStyle,
                )
            }
            // "NAN" is shown when the over string is missing.
            Text(
                text = highlight.overStr ?: "NAN" ,
                style = overStyle
            )
        }

        Row(
            modifier = Modifier.weight(5f) ,
            verticalAlignment = Alignment.Top ,
            horizontalArrangement = Arrangement.Start
        ) {
            val commentWithTags = highlight.comment ?: ""
            // Commentary arrives with HTML tags; fromHtml in compact mode parses it, and toString
            // keeps only the plain text and drops styling spans.
            val comment = Html.fromHtml(commentWithTags , Html.FROM_HTML_MODE_COMPACT).toString()

            Column(modifier = Modifier) {
                Text(
                    text = comment ,
                    style = commentStyle.copy(
                        fontWeight = FontWeight.Normal ,
                        fontFamily = workSansFontFamily
                    )
                )

                // Shown only for wicket rows that have been tapped open, with a low-bounce spring
                // when expanding.
                AnimatedVisibility(
                    visible = isWicket && expandCommentary.value ,
                    enter = expandVertically(
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioLowBouncy,
                            stiffness = Spring.StiffnessLow
                        )
                    ),
                    exit = shrinkVertically()
                ) {
                    // The dismissal text goes through the same HTML-to-plain-text step, and a
                    // missing value gives an empty line.
                    val wicketNameWithTags = highlight.wicketName ?: ""
                    val wicketName =
                        Html.fromHtml(wicketNameWithTags , Html.FROM_HTML_MODE_COMPACT).toString()

                    Column(modifier = Modifier) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))

                        Text(
                            text = wicketName,
                            modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall),
                            style = commentStyle.copy(
                                color = MaterialTheme.colorScheme.error,
                                fontSize = MaterialTheme.typography.labelSmall.fontSize
                            )
                        )

                    }
                }
            }

        }

    }
}
