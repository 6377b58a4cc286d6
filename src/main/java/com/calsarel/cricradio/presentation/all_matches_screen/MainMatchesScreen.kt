/*
 * Builds the matches list screen, with a row of filter chips above a list grouped by day.
 * MainMatchesScreen and ResultMatchesScreen each wrap MainMatchesWithFilters, which collects the
 * view model's filteredMatches state, draws FilterOptions above the list and asks for more pages
 * when the list stops scrolling forward. FilterOptions keeps local UI state for a filter bottom
 * sheet and a date range picker. When the picker confirms a full range, it converts both dates to
 * seconds, calls resetForDateRange and then loadNextItems. FilterComposable draws one chip whose
 * border and icon tint show whether its filter is applied.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.utils.extension_functions.convertToSeconds
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.base_components.custom_scaffold.CustomScaffold
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.fix_this_date_picker.DateStartEndRangePicker
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import java.time.LocalDate

/**
 * Scaffolded entry point: the drawer starts closed and the scaffold's inner padding is passed
 * down, so the filters and list are laid out inside the scaffold's content area.
 */
@Composable
fun MainMatchesScreen(navController: NavController) {
    val drawerState =
        androidx.compose.material3.rememberDrawerState(initialValue = androidx.compose.material3.DrawerValue.Closed)
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed on Unit, so the analytics event is logged once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Main_Matches_Screen")
    }
    CustomScaffold(
        drawerState = drawerState,
        navController = navController,
        false,
    ) { innerPadding ->
        MainMatchesWithFilters(
            paddingValues = innerPadding,
            navController = navController
        )
    }
}

/**
 * Variant without the scaffold: a top bar whose back action pops the back stack, followed by the
 * same filtered list with the default zero padding.
 */
@Composable
fun ResultMatchesScreen(navController: NavController) {
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(androidx.compose.material3.MaterialTheme.colorScheme.background),
    ) {
        MoreScreensTopBar(
            header = "Result",
            filterIcon = R.drawable.date_range_picker,
            paddingValues = PaddingValues(end = MaterialTheme.spacing.small),
            onBackClick = { navController.popBackStack() },
        )
        // No view model is passed here, so the default hiltViewModel() supplies it from the
        // current ViewModel store owner.
        MainMatchesWithFilters(
            navController = navController
        )
    }
}

/**
 * Shared body of both screens: the chips and the list read the same view model, so changing a
 * filter updates the list shown below it.
 */
@Composable
fun MainMatchesWithFilters(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    navController: NavController,
    viewModel: MainMatchesViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED; each new
    // state causes a recomposition that rebuilds the list.
    val response by viewModel.filteredMatches.collectAsStateWithLifecycle()
    // A null card list is treated as empty, so the list renders no rows instead of failing.
    val homeScoreCards = response.homeScoreCards ?: emptyList()
    val allSeriesResponse = response

    val scrollState = rememberLazyListState()
    // Request the next page once the list can no longer scroll forward
    LaunchedEffect(scrollState.canScrollForward) {
        // The effect runs again only when canScrollForward changes. The endReached and isLoading
        // checks stop a second request while one is in flight or after the last page. An empty
        // list cannot scroll, so on first composition this also triggers the first load.
        if (!scrollState.canScrollForward && !allSeriesResponse.endReached && !allSeriesResponse.isLoading) {
            viewModel.loadNextItems()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(top = MaterialTheme.spacing.default),
    ) {
        FilterOptions(viewModel)
        // The loading indicator follows isLoading directly, so it shows during the first load and
        // during each later page load.
        MainMatchesSplitByDay(
            navController = navController,
            data = homeScoreCards,
            showIndicator = response.isLoading,
            state = scrollState,
            contentPadding = PaddingValues(bottom = MaterialTheme.spacing.large)
        )
    }
}

/**
 * Owns the chip row, the date range picker and the match filter sheet. The picker and sheet are
 * opened by local flags, while the applied-filter highlights come from the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterOptions(viewModel: MainMatchesViewModel) {
    // Plain remember: these values survive recomposition but are lost when this composable leaves
    // composition or the configuration changes.
    var showFilterBottomSheet by remember { mutableStateOf(false) }
    var showDateRange by remember { mutableStateOf(false) }
    var dateRangeSelected by remember { mutableStateOf(false) }
    // The chosen dates stay between openings, so reopening the picker shows the last choice.
    var selectedStartDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    var selectedEndDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    // These flags drive each chip's highlight and decide what a tap on the Date chip does.
    val isMatchFilterApplied = viewModel.isMatchFilterApplied.collectAsStateWithLifecycle()
    val isDateFilterApplied = viewModel.isDateFilterApplied.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FilterComposable(
                filterName = "Filter",
                filterIcon = R.drawable.filter_new,
                showFilterIcon = isMatchFilterApplied.value == true,
                onFilterChange = {
                    showFilterBottomSheet = true
                },
                onFilterClear = {
                    viewModel.clearMatchFilters()
                }
            )
            FilterComposable(
                filterName = "Date",
                filterIcon = R.drawable.date_range_picker,
                showFilterIcon = isDateFilterApplied.value == true,
                onFilterChange = {
                    showDateRange = true
                },
                onFilterClear = {
                    viewModel.clearDateFilters()
                }
            )
        }
    }

    // The picker reports each date through onDateSelected with isFrom telling start from end.
    // onDone only raises dateRangeSelected, and the handling happens in the block below during the
    // next composition.
    AnimatedVisibility(visible = showDateRange) {
        DateStartEndRangePicker(
            selectedStartDate = selectedStartDate, selectedEndDate = selectedEndDate,
            onDateSelected = { isFrom, date ->
                if (isFrom) {
                    selectedStartDate = date
                } else {
                    selectedEndDate = date
                }
            },
            onDone = {
                dateRangeSelected = true
            },
            onDismiss = {
                showDateRange = false
            }
        )
    }

    val context = LocalContext.current
    // Runs in the composition body after onDone. For example, picking a start and an end date
    // converts each with convertToSeconds and passes both as strings. If either date is still
    // null, a toast is shown and no request is made.
    if (dateRangeSelected) {
        if (selectedStartDate != null && selectedEndDate != null) {
            val selectedStartSeconds = selectedStartDate?.let { it.convertToSeconds() }
            val selectedEndSeconds = selectedEndDate?.let { it.convertToSeconds() }
            println("selectedStartSeconds :: $selectedStartSeconds :: selectedEndSeconds :: $selectedEndSeconds")
            // resetForDateRange is called before loadNextItems, so the load is requested after the
            // view model has been given the new range.
            viewModel.resetForDateRange(selectedStartSeconds.toString(), selectedEndSeconds.toString())
            viewModel.loadNextItems()
        } else {
            showToast(context, "End Date should be greater than Start Date")
        }
        // Clearing the flag makes this block run once per confirmation. Without it, every later
        // recomposition would call resetForDateRange and loadNextItems again.
        dateRangeSelected = false
    }

    val windowInsets = WindowInsets.ime
    // skipPartiallyExpanded makes the sheet open straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (showFilterBottomSheet) {
        // Shown while showFilterBottomSheet is true. Both the sheet's dismiss request and the
        // content's dismissBottomSheet callback clear that flag to close it.
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = {
                showFilterBottomSheet = false
            },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = sheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            // The sheet content gets the same view model instance, so filters chosen here feed
            // filteredMatches and isMatchFilterApplied directly.
            MatchFiltersBottomSheetComposable(
                isFormat = true,
                dismissBottomSheet = {
                    showFilterBottomSheet = false
                }, viewModel = viewModel
            )
            // The fixed 64dp spacer leaves empty room below the filter content at the bottom of
            // the sheet.
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier
                    .height(64.dp),
            )
        }
    }
}

/**
 * One chip. When showFilterIcon is true the chip gets a 1dp primary600 border and a primary600
 * icon; when false the border is 0dp and transparent and the icon uses onSurface.
 */
@Composable
fun FilterComposable(
    filterName: String,
    filterIcon: Int,
    showFilterIcon: Boolean,
    onFilterChange: () -> Unit = {},
    onFilterClear: () -> Unit = {}
) {
    val roundedCornerShape = RoundedCornerShape(MaterialTheme.size.small)
    val containerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    val onContainerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f)
    val titleTextStyle = TextStyle(
        color = onContainerColor,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily
    )

    val borderWidth = if (showFilterIcon) 1.dp else 0.dp
    val borderColor = if (showFilterIcon) primary600 else Color.Transparent

    Box(
        modifier = Modifier
            .padding(end = MaterialTheme.spacing.small)
    ) {
        // Modifier order matters here: clip comes before clickable so the ripple stays inside the
        // rounded shape, and the padding comes after clickable so the padded area also takes taps.
        Row(
            modifier = Modifier
                .clip(roundedCornerShape)
                .background(containerColor, roundedCornerShape)
                .border(borderWidth, borderColor, roundedCornerShape)
                .clickable {
                    // Only the chip named "Date" toggles: a tap clears the filter when it is
                    // applied and opens the picker when it is not. Every other chip always calls
                    // onFilterChange.
                    if (filterName == "Date") {
                        if (showFilterIcon) {
                            onFilterClear()
                        } else {
                            onFilterChange()
                        }
                    } else {
                        onFilterChange()
                    }
                }
                .padding(MaterialTheme.spacing.small)
                .padding(horizontal = MaterialTheme.spacing.medSmall),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // maxLines = 1 keeps the chip at a single line of text.
            Text(
                text = filterName,
                modifier = Modifier.padding(end = MaterialTheme.spacing.medSmall),
                style = titleTextStyle.copy(fontSize = MaterialTheme.typography.bodyMedium.fontSize),
                maxLines = 1
            )
            Icon(
                painter = painterResource(id = filterIcon),
                contentDescription = filterName,
                modifier = Modifier.size(MaterialTheme.size.smallIconSize),
                tint = if (showFilterIcon) primary600 else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
