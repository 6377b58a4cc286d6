/*
 * Shows completed match results in a screen with four category tabs, endless-scroll loading and a
 * date-range filter. ResultDataScreen reads the view model's response flow and keeps only
 * completed matches. It passes them to ResultScreenDisplay, which asks for more items whenever the
 * list can no longer scroll forward. A tab change reaches the view model through loadPage once the
 * pager settles. A confirmed date range resets the view model and starts a new load.
 * ResultContentComposable lays out the card for one match from plain values and a click callback.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.result_data_dto.Match
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.domin.utils.extension_functions.convertToSeconds
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchCompleted
import com.calsarel.cricradio.domin.utils.extension_functions.matchStatus
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.fix_this_date_picker.DateStartEndRangePicker
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.overlayDividerColor
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * Owns the pager, the cached page and the date-range state. The same view model instance is passed
 * to ResultScreenDisplay, so both read one response and its pagination flags.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResultDataScreen(
    navController: NavController,
    viewModel: ResultPageViewModel = hiltViewModel()
) {

    // -----------------------------------------------------------------  Getting Data
    val response by viewModel.response.collectAsStateWithLifecycle()
    // Matches whose status does not map to completed are dropped here, so a loaded batch can show
    // fewer rows than it fetched. A null data list shows as an empty list.
    val resultList = (response.data ?: emptyList()).filter { match ->
        match.status?.matchStatus().isMatchCompleted()
    }

    // ----------------------------------------------------------------- Pager States
    val startedMatchHeaders = mutableListOf(
        PagerHeader(R.string.header_international),
        PagerHeader(R.string.header_domestic),
        PagerHeader(R.string.header_t20league),
        PagerHeader(R.string.header_Women)
    )
    // The page count is read through a lambda, so it follows the header list size, four here. A
    // page index is the position of its header in the list above, and that index is what loadPage
    // receives.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { startedMatchHeaders.size })
    // The page the pager settles on: a tap on a far tab passes the pages between, whose loads would
    // hold the paginator and drop the load of the tapped one.
    val currentPage = pagerState.settledPage

    // Loads are launched in this composition scope rather than the effect's own scope, so a
    // started load is not cancelled when the settled page changes again and the effect restarts.
    val coroutineScope = rememberCoroutineScope()
    // Holds the last page a load was requested for. It starts at 0, so the first composition on
    // page 0 issues no load here. The first items come from the end-of-list check in
    // ResultScreenDisplay, because an empty list cannot scroll forward.
    var cashedPage by remember {
        mutableIntStateOf(0)
    }
    // Load data only when the visible page actually changes
    LaunchedEffect(currentPage) {
        // Settling 0 to 2 to 0 issues loadPage(2) and then loadPage(0), and the cached value
        // records each page as it is requested.
        if (currentPage != cashedPage) {
            cashedPage = currentPage
            coroutineScope.launch {
                loadPage(viewModel, currentPage)
            }
        }
    }
    // -----------------------------------------------------------------  Date Range Feature
    var showDateRange by remember {
        // Toggled by the top bar's filter icon and cleared by the picker's dismiss callback; this
        // flag alone controls whether the picker is shown.
        mutableStateOf(false)
    }
    // Set by the picker's Done callback and consumed by the block at the end of this function on
    // the next recomposition.
    var dateRangeSelected by remember {
        mutableStateOf(false)
    }
    // Stays null until a from-date is picked. Both bounds are kept in remembered state when the
    // picker closes, so reopening it shows the last choice.
    var selectedStartDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    var selectedEndDate by remember {
        mutableStateOf<LocalDate?>(null)
    }

    // -----------------------------------------------------------------   UI
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // collapsingTop holds the back and filter bar; bodyContent holds the tab bar, the result
        // list and the pager that owns the tab state.
        CollapsingLayout(
            collapsingTop = {
                MoreScreensTopBar(
                    header = "Result",
                    filter = true,
                    filterIcon = com.calsarel.cricradio.R.drawable.date_range_picker,
                    filterName = "Date",
                    background = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    paddingValues = PaddingValues(
                        end = MaterialTheme.spacing.small
                    ),
                    onBackClick = {
                        navController.navigateUp()
                    },
                    onFilter = {
                        showDateRange = !showDateRange
                    }
                )
            },
            bodyContent = {
                ScrollablePagerHeadersBar(startedMatchHeaders, pagerState.currentPage, pagerState)

                Column(
                    modifier = Modifier
                        .padding(vertical = MaterialTheme.spacing.medium)
                ) {
                    // One list serves every tab. The rows shown depend only on what the view model
                    // has loaded, not on which pager page is current.
                    ResultScreenDisplay(
                        resultList = resultList,
                        viewModel = viewModel,
                        navController = navController
                    )

                    // Draws nothing for any page. Its state is what the header bar reads, and its
                    // settledPage is what triggers loadPage above.
                    HorizontalPager(
                        state = pagerState,
                        pageContent = {
                        }
                    )

                }
            },
            innerPadding = PaddingValues()
        )
    }
    // Done marks the range for processing but does not hide the picker; only the dismiss callback
    // hides it.
    AnimatedVisibility(showDateRange) {
        // Each date callback writes only the bound chosen by isFrom, so the two bounds can be set
        // in either order and changed independently.
        DateStartEndRangePicker(
            selectedStartDate = selectedStartDate,
            selectedEndDate = selectedEndDate,
            onDateSelected = { isFrom, date ->
                if (isFrom) selectedStartDate = date else selectedEndDate = date
            },
            onDone = {
                dateRangeSelected = true
            },
            onDismiss = {
                showDateRange = false
            }
        )
    }
    // -----------------------------------------------------------------   Date Range
    val context = LocalContext.current
    // Runs in the composition body on the recomposition that follows Done, then clears the flag,
    // so one Done gives one reset and load, or one toast.
    if (dateRangeSelected) {
        // Only checks that both bounds are set; if either is missing, the toast is shown and
        // nothing is reloaded.
        if (selectedStartDate != null && selectedEndDate != null) {
            // Each bound is turned into seconds with convertToSeconds and passed to the view model
            // as a string.
            val selectedStartSeconds =
                selectedStartDate?.let { it.convertToSeconds() }
            val selectedEndSeconds = selectedEndDate?.let { it.convertToSeconds() }
            println(
                "selectedStartSeconds :: $selectedStartSeconds " +
                        ":: selectedEndSeconds :: $selectedEndSeconds"
            )
            // The view model receives the new bounds before loadNextItems is called, so the load
            // that follows runs after the range has been applied.
            viewModel.resetForDateRange(
                selectedStartSeconds.toString(),
                selectedEndSeconds.toString(),
                )
            viewModel.loadNextItems()
        } else {
            showToast(context, "End Date should be greater than Start Date")
        }
        // Cleared in both branches; left set, every later recomposition would repeat the reset and
        // load or the toast.
        dateRangeSelected = false
    }

}

/**
 * Shows the filtered matches in a lazy list and drives endless loading from the end of the list.
 */
@Composable
fun ResultScreenDisplay(
    resultList: List<Match>,
    viewModel: ResultPageViewModel,
    navController: NavController,
) {
    val scrollState = rememberLazyListState()
    // ------------------------------------ Pagination Feature
    val response by viewModel.response.collectAsStateWithLifecycle()
    // Keyed on a boolean, so the check runs only when canScrollForward changes. Reaching the
    // bottom (true to false) asks for one more batch. If the new items still fit on screen, the
    // value stays false and no further load starts from here.
    LaunchedEffect(scrollState.canScrollForward) {
        // Skips the request when the view model reports the end of the data or a load already in
        // progress, so the same batch is not requested twice.
        if (!scrollState.canScrollForward && !response.endReached && !response.isLoading) {
            viewModel.loadNextItems()
        }
    }

    // ------------------------------------ Display List
    LazyColumn(
        modifier = Modifier.fillMaxSize(), state = scrollState,
        contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.small)
    ) {
        // Rows have no key, so row identity follows list position. Each row's content comes from
        // ResultItemContent.
        items(resultList) { match ->
            ResultItemContent(match, navController)
        }
    }
}

/**
 * Lays out one match card: a centred name, two team rows with logo and score, a result line, and a
 * date and venue footer. The whole card forwards taps to onClick. teamAData and teamBData pair an
 * image model (first) with the team name (second), and the name also serves as the logo's content
 * description. isSearchEnabled switches to a compact form that hides the scores and lets the toss
 * stand in for a missing result.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResultContentComposable(
    isSearchEnabled: Boolean = false,
    matchName: String?,
    teamAData: Pair<String?, String?>,
    teamBData: Pair<String?, String?>,
    matchToss: String?,
    matchStartDate: String?,
    matchVenue: String?,
    matchResult: String? = "",
    firstTeamScores: TeamScores = TeamScores(),
    secondTeamScores: TeamScores = TeamScores(),
    onClick: () -> Unit,
) {
    // Styles are rebuilt from the theme on each composition. Only the match name style sets centre
    // alignment here; the info style is centred where it is used, through copy.
    val matchNameStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )
    val teamNameStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily
    )
    val matchInfoStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )
    val scoreStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )
    // One painter is the placeholder and error image for both logos, so a missing or failing image
    // model shows this drawable.
    val painter = painterResource(id = R.drawable.ic_launcher_background)
    // Built by chaining plus from runs, and only a null runs value makes the whole string null,
    // which shows as "--". For example, runs "145", wickets "6" and overs "20.0" give "145/6  20.0
    // ov", with two spaces between score and overs.
    val firstTeamScoreCard = firstTeamScores.runs?.plus("/")
        ?.plus(firstTeamScores.wickets)?.plus("  ")?.plus(firstTeamScores.overs)
        ?.plus(" ov")

    // Same format as the first team, built from secondTeamScores.
    val secondTeamScoreCard = secondTeamScores.runs?.plus("/")
        ?.plus(secondTeamScores.wickets)?.plus("  ")?.plus(secondTeamScores.overs)
        ?.plus(" ov")

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.medSmall)
            .clickable { onClick() }, // whole card clickable
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(containerColor = onPrimaryDark),
        border = BorderStroke(1.dp, overlayDividerColor),
    ) {
        Column(
            modifier = Modifier.padding(MaterialTheme.spacing.small),
        ) {

            // ----------------------------------------------------- Match Name
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = MaterialTheme.spacing.avgSmall),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = matchName ?: "--",
                    style = matchNameStyle,
                )
            }

            // ----------------------------------------------------- Team Card
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                // ----------------------------------------------------- FIRST TEAM CARD
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the logo and name all the width the score does not use,
                    // which pushes the score to the end of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = teamAData.first,
                            contentDescription = teamAData.second,
                            modifier = Modifier
                                .size(MaterialTheme.size.defaultIconSize)
                                .clip(CircleShape),
                            placeholder = painter,
                            error = painter,
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall))
                        Text(
                            text = teamAData.second ?: "--",
                            style = teamNameStyle
                        )
                    }
                    // ----------------------------------------------------- SCORE
                    AnimatedVisibility(
                        visible = !isSearchEnabled
                    ) {
                        // Hidden in search mode, which leaves only the logo and name in the row.
                        Text(
                            text = firstTeamScoreCard ?: "--",
                            style = scoreStyle,
                        )
                    }
                }
                // ----------------------------------------------------- SECOND TEAM CARD
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = teamBData.first,
                            contentDescription = teamBData.second,
                            modifier = Modifier
                                .size(MaterialTheme.size.defaultIconSize)
                                .clip(CircleShape),
                            placeholder = painter,
                            error = painter,
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall))
                        Text(
                            text = teamBData.second ?: "--",
                            style = teamNameStyle
                        )
                    }
                    AnimatedVisibility(
                        visible = !isSearchEnabled
                    ) {
                        Text(
                            text = secondTeamScoreCard ?: "--",
                            style = scoreStyle
                        )
                    }
                }
            }

            // ----------------------------------------------------- MATCH RESULT
            if (isSearchEnabled) {
                // In search mode a missing result falls back to the toss text and then to an empty
                // string. For example, a null matchResult with a toss string shows the toss.
                val result = matchResult ?: matchToss ?: ""
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.extraSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = result,
                        modifier = Modifier.fillMaxWidth(),
                        style = matchInfoStyle.copy(
                            textAlign = TextAlign.Center
                        ),
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.extraSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Outside search mode only the result is shown. A null result gives an empty
                    // Text, which still takes one line of height.
                    Text(
                        text = matchResult ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        style = matchInfoStyle.copy(
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // ----------------------------------------------------- BOTTOM INFO

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The marquee repeats without limit, so a long date string scrolls inside its
                // weighted share of the row.
                Text(
                    text = matchStartDate ?: "--",
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            end = MaterialTheme.spacing.extraSmall
                        )
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    style = matchInfoStyle
                )

                // The venue appears only when it is non-empty. Both footer cells use weight(1f),
                // so they split the row evenly when both are shown.
                AnimatedVisibility(
                    visible = !matchVenue.isNullOrEmpty(),
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Text(
                        text = matchVenue.orEmpty(),
                        style = matchInfoStyle
                    )
                }

            }
        }
    }
}
