/*
 * Renders the detail screen for one cricket match: a collapsing top bar, a row of tabs, a mini
 * scorecard that can be closed, and a horizontal pager whose pages come from
 * DetailedMatchPagerContent. Three view models feed it: match details and socket commentary, the
 * live scorecard, and the initial pager page. Match status from the details decides which tabs
 * exist. Socket and API commentary text are merged into one CommentaryData. Lifecycle events and
 * connectivity changes call the view model's create, resumed and destroyed methods, and a share
 * flag opens a bottom sheet with a match link.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.yml.charts.common.extensions.isNotNull
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import com.calsarel.cricradio.domin.utils.extension_functions.createTeamsPair
import com.calsarel.cricradio.domin.utils.extension_functions.getTeamsPair
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchCompleted
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchNotStated
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchStarted
import com.calsarel.cricradio.domin.utils.extension_functions.isPrimaryWicket
import com.calsarel.cricradio.domin.utils.extension_functions.isTestFormat
import com.calsarel.cricradio.domin.utils.extension_functions.matchStatus
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.common.bottom_sheets.ShareAppsBottomSheet
import com.calsarel.cricradio.presentation.common.connectivityState
import com.calsarel.cricradio.presentation.common.lifecycle_handler.DetailLifecycleHandler
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.Primary200
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.MiniScorecardViewModel
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.HeaderLiveMatchesViewModel
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Log tag for this screen's debug output; the super over log further down uses its own literal
 * tag.
 */
const val DETAILED_MATCH_TAG = "DETAILED_MATCH_TAG"

/**
 * Builds the whole screen by collecting the three view models' flows with
 * collectAsStateWithLifecycle and deriving flags, tabs and texts on each recomposition. Remembered
 * state covers the last batting team, scorecard visibility, tab visibility, the share request and
 * the commentary texts. Because the view models default to hiltViewModel(), each one is scoped to
 * the current navigation entry unless a caller passes its own.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DetailedMatchScreen(
    navController: NavController,
    detailedMatchViewModel: DetailedMatchViewModel = hiltViewModel(),
    pagerViewModel: PagerViewModel = hiltViewModel(),
    miniScorecardViewModel: MiniScorecardViewModel = hiltViewModel()
) {

    /*---------------------------Mini-Score-Card-------------------------------*/

    val miniScorecardState by miniScorecardViewModel.liveScoreCardResponse.collectAsStateWithLifecycle()
    // May be null until the scorecard loads; the super over copy below then becomes null as well.
    val liveScoreCardResponse = miniScorecardState.data

    val matchDataResponse by detailedMatchViewModel.matchDataResponse.collectAsStateWithLifecycle()

    val matchCommentarySocketMapped by detailedMatchViewModel.matchCommentarySocketMapped.collectAsStateWithLifecycle()

    val initialHorizontalPage by pagerViewModel.initialHorizontalPage.collectAsStateWithLifecycle()

    val detailedMatchData = matchDataResponse.fullMatchDetails

    // With no details the status is parsed from an empty string, and the three flags below come
    // from it. If none of them is true, the tab list is empty and the pager has zero pages.
    val matchStatus = (matchDataResponse.fullMatchDetails?.matchStatus ?: "").matchStatus()
    val isMatchStarted = matchStatus.isMatchStarted()
    val isMatchNotStarted = matchStatus.isMatchNotStated()
    val isMatchComplete = matchStatus.isMatchCompleted()
    // A missing format counts as not Test.
    val isTestFormat = detailedMatchData?.format?.let { it.isTestFormat() } ?: false
    val isSuperOver = detailedMatchData?.isSuperOver ?: false

    // Placeholder names stand in until details arrive, so teamsPair and the cached batting team
    // always get a non-null value.
    val teamA = detailedMatchData?.teamA ?: "1st Team"
    val teamB = detailedMatchData?.teamB ?: "2nd Team"

    val teamsPair: TeamsPair = createTeamsPair(teamA, teamB).getTeamsPair()

    // Not keyed, so it keeps its first value (often the placeholder teamA) until the effect below
    // overwrites it.
    var cashedBattingTeam by remember {
        mutableStateOf(teamA)
    }

    // Falls back to the last known batting team when the current one is empty
    val battingTeam = (detailedMatchData?.currentBattingTeamFullName ?: teamA).ifEmpty {
        cashedBattingTeam
    }

    // Runs again each time battingTeam changes and caches it when it is not blank. Example:
    // details report "India", so the cache becomes "India". If a later update sends "", ifEmpty
    // falls back to "India", and the key stays the same, so the effect does not run. A
    // whitespace-only name is not empty, so it is shown, but it is never cached.
    LaunchedEffect(key1 = battingTeam) {
        Log.d(DETAILED_MATCH_TAG, "battingTeam: $battingTeam")
        Log.d(DETAILED_MATCH_TAG, "teamA: $teamA")
        Log.d(DETAILED_MATCH_TAG, "teamB: $teamB")
        Log.d(DETAILED_MATCH_TAG, "${detailedMatchData?.key}")

        if (battingTeam.isNotBlank()) {
            cashedBattingTeam = battingTeam
        }
    }
    // These lists are rebuilt on every recomposition. The pager reads only their size and order,
    // and page 0 is the live tab here and the result tab in resultHeaders.
    val firstInningsHeaders = mutableListOf(
        PagerHeader(R.string.small_live),
        PagerHeader(R.string.info),
        PagerHeader(R.string.scorecard),
        PagerHeader(R.string.probability),
        PagerHeader(R.string.overs),
        PagerHeader(R.string.highlights)
    )

    val resultHeaders = mutableListOf(
        PagerHeader(R.string.result),
        PagerHeader(R.string.info),
        PagerHeader(R.string.scorecard),
        PagerHeader(R.string.probability),
        PagerHeader(R.string.overs),
        PagerHeader(R.string.highlights)
    )

    val upcomingHeaders = mutableListOf(
        PagerHeader(R.string.info)
    )

    // Checks run in this order, so a status that reads as started uses the six live tabs even if
    // another flag is also true. Example: not started gives one info tab, so the pager has 1 page.
    val headers = when {
        isMatchStarted -> firstInningsHeaders
        isMatchNotStarted -> upcomingHeaders
        isMatchComplete -> resultHeaders
        else -> emptyList()
    }

    // initialPage applies only when this state is first created. pageCount is a lambda, so it is
    // read again, and a match going from not started (1 page) to started (6 pages) grows the pager
    // without resetting it.
    val pagerState = rememberPagerState(
        initialPage = initialHorizontalPage,
        pageCount = { headers.size }
    )

    var selectedTeam by remember {
        mutableStateOf(battingTeam)
    }

    // Set to false only by the mini scorecard's onClose and set back to true by the page 0 effect
    // below.
    var showScorecard by remember {
        mutableStateOf(true)
    }

    // The scorecard shows only for a started match with loaded details that the user has not
    // closed.
    val isScoreCardVisible = isMatchStarted && matchDataResponse.fullMatchDetails.isNotNull() && showScorecard

    LaunchedEffect(key1 = battingTeam) {
        selectedTeam = battingTeam
    }

    // Returning to the first tab brings back a scorecard the user closed on another tab. Moving to
    // any other page leaves the flag as it is.
    LaunchedEffect(key1 = pagerState.currentPage) {
        if (pagerState.currentPage == 0) {
            showScorecard = true
        }
    }

    // True on every tab except the first of a started match; the mini scorecard receives this
    // flag.
    val isLivePage = pagerState.currentPage != 0 && isMatchStarted

    val matchKey by detailedMatchViewModel.matchKey.collectAsStateWithLifecycle()

    val state = rememberPullToRefreshState()
    var initiateShare by remember {
        mutableStateOf(false)
    }

    // On refresh, create() runs when no details have loaded yet; otherwise resumed() continues
    // with the data already loaded. onClear calls destroyed().
    DetailLifecycleHandler(
        onRefresh = {

            if (matchDataResponse.fullMatchDetails == null) {

                detailedMatchViewModel.create()
            } else detailedMatchViewModel.resumed()

        },
        onClear = {
            detailedMatchViewModel.destroyed()
        }
    )

    val scope = rememberCoroutineScope()
    var delayDone by remember {
        mutableStateOf(false)
    }
    // Sets delayDone from a coroutine launched during the first composition. Until then the
    // connectivity effect below skips create(), so later network changes trigger a reload while
    // the lifecycle handler covers the first load.
    LaunchedEffect(key1 = Unit) {
        scope.launch {
            delayDone = true
        }
    }

    val connection by connectivityState()
    val isConnected = connection === ConnectionState.Available
    // Runs again whenever connectivity flips. Only a change to Available, after delayDone is set,
    // calls create(); losing the connection does nothing here.
    LaunchedEffect(isConnected) {
        scope.launch {
            if (isConnected && delayDone) detailedMatchViewModel.create()
        }
    }

    var showTabs by remember {
        mutableStateOf(true)
    }

    val isScrolling = pagerState.isScrollInProgress
    // Starts at 4000 ms and is set back to 4000 ms each time a swipe starts.
    var delay by remember { mutableLongStateOf(4000L) }

    // Hides the tabs once the delay has passed without scrolling
    LaunchedEffect(showTabs, delay, isScrolling) {

        // Any change to showTabs, delay or isScrolling cancels this effect and starts it again.
        // Example: the tabs show, the user swipes after 3 s, the wait restarts, and the tabs hide
        // 4 s after the keys last changed.
        if (showTabs) {
            delay(delay)
            showTabs = false
        }
    }

    // Only the start of a scroll matters: tabs reappear and the timer resets. When the scroll
    // ends, isScrolling changes, which restarts the timer effect above.
    LaunchedEffect(key1 = isScrolling) {
        when (isScrolling) {

            true -> {
                delay = 4000L
                showTabs = true
            }

            else -> {}
        }
    }

    /*----------------Commentary----------------------*/

    val apiPrimary = matchDataResponse.fullMatchDetails?.primaryText ?: ""
    val apiSecondary = matchDataResponse.fullMatchDetails?.secondaryText ?: ""
    val apiTertiary = matchDataResponse.fullMatchDetails?.tertiaryText ?: ""

    // Keyed on the socket payload, so each new socket message resets all three texts to that
    // message's values. An empty string stands in for null.
    var primaryText by remember(matchCommentarySocketMapped.data) {
        mutableStateOf(matchCommentarySocketMapped.data?.primaryText ?: "")
    }

    var secondaryText by remember(matchCommentarySocketMapped.data) {
        mutableStateOf(matchCommentarySocketMapped.data?.secondaryText ?: "")
    }

    var tertiaryText by remember(matchCommentarySocketMapped.data) {
        mutableStateOf(matchCommentarySocketMapped.data?.tertiaryText ?: "")
    }

    // Missing socket data counts as not done.
    val isDone = matchCommentarySocketMapped.data?.isDone ?: false

    // The socket's wicket flag wins. Without it, the flag is inferred from the primary text
    // currently shown.
    val isWicket = matchCommentarySocketMapped.data?.isWicket ?: primaryText.isPrimaryWicket()

    // These three effects copy API text over the socket text only when the API value itself
    // changes. Until then, later socket messages keep overwriting the texts through the keyed
    // remember above.
    LaunchedEffect(apiPrimary) {
        primaryText = apiPrimary
    }
    LaunchedEffect(apiSecondary) {
        secondaryText = apiSecondary
    }
    LaunchedEffect(apiTertiary) {
        tertiaryText = apiTertiary
    }

    // Rebuilt on each recomposition from whichever source last set each text; isDone always comes
    // from the socket.
    val commentaryData = CommentaryData(

        primaryText = primaryText,
        secondaryText = secondaryText,
        tertiaryText = tertiaryText,
        isDone = isDone
    )

    // Empty strings stand in for missing dates; the effect logs them only when one of the two
    // changes.
    val startDate = matchDataResponse.fullMatchDetails?.startDate ?: ""
    val endDate = matchDataResponse.fullMatchDetails?.completeDate ?: ""
    LaunchedEffect(key1 = startDate, key2 = endDate) {

        Log.d(DETAILED_MATCH_TAG, "startDate: $startDate")
        Log.d(DETAILED_MATCH_TAG, "endDate: $endDate")
    }

    // Each side keeps its first three and its last value; the fourth and fifth are cleared
    val superOverInnings = liveScoreCardResponse?.teams?.let { teams ->
        teams.copy(
            teams.a?.let { it.copy(it.component1(), it.component2(), it.component3(), null, null, it.component6()) },
            teams.b?.let { it.copy(it.component1(), it.component2(), it.component3(), null, null, it.component6()) }
        )
    }

    // Logged on every recomposition of this screen.
    Log.d("DETAILED_MATCH_TAG_NEW", "Detailed UI -> superOverInnings: $superOverInnings")
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Positional arguments after the two slots are a Modifier, empty padding, false and
        // showTabs, so the tab timer state above reaches the layout here.
        CollapsingLayout(

            collapsingTop = { _ ->
                Column {
                    // The share button only sets a flag; the sheet is composed at the end of this
                    // function.
                    CenteredScreensTopBar(

                        header = detailedMatchData?.shortMatchName ?: "",
                        isMatchStarted,
                        navController,

                        onBackClick = {
                            navController.popBackStack()
                        },

                        onShareClick = {
                            initiateShare = true
                        }
                    )
                }
            },
            {
                // Sends nested scroll deltas from the pager content to the pull-to-refresh state.
                Box(modifier = Modifier.nestedScroll(state.nestedScrollConnection)) {
                    Column {
                        Column {
                            // A match that has not started has only the info tab, so the tab bar
                            // is hidden.
                            if (!isMatchNotStarted) {
                                ScrollablePagerHeadersBar(headers = headers, currentPage = pagerState.currentPage, pagerState = pagerState)
                            }

                            // The scorecard expands after a 500 ms delay and uses the default exit
                            // when it hides.
                            AnimatedVisibility(visible = isScoreCardVisible, enter = expandVertically(animationSpec = tween(delayMillis = 500))) {
                                MiniScorecardScreen(
                                    isWicket = isWicket,
                                    isLivePage = isLivePage,
                                    isTestFormat = isTestFormat,
                                    isSuperOver = isSuperOver,
                                    miniScorecardViewModel = miniScorecardViewModel,
                                    pagerState = pagerState,
                                    primaryText = primaryText,
                                    onClose = {
                                        showScorecard = false
                                    }
                                )
                            }
                        }

                        // Each page index maps to content inside DetailedMatchPagerContent. The
                        // index range comes from pageCount, so it lines up with the headers chosen
                        // above.
                        HorizontalPager(
                            state = pagerState,
                            verticalAlignment = Alignment.Top
                        ) { page ->

                            DetailedMatchPagerContent(
                                page = page,
                                isMatchComplete = isMatchComplete,
                                teamA = teamA,
                                teamB = teamB,
                                navController = navController,
                                isTestFormat = isTestFormat,
                                startDate = startDate,
                                battingTeam = battingTeam,
                                endDate = endDate,
                                teamsPair = teamsPair,
                                isMatchStarted = isMatchStarted,
                                commentaryData = commentaryData,
                                isSuperOver = isSuperOver,
                                superOverInnings = superOverInnings,
                                isMatchNotStarted = isMatchNotStarted,
                                matchDataResponse = matchDataResponse,
                                matchKey = matchKey
                            )
                        }
                    }
                }
            },
            Modifier,
            PaddingValues(),
            false,
            showTabs
        )
    }

    // While the flag is true the sheet stays composed, and its dismiss callback clears the flag.
    if (initiateShare) {

        val shortMatchName = detailedMatchData?.shortMatchName

        // Called on every recomposition while the sheet is open.
        val matchLink = detailedMatchViewModel.createMatchLink()

        val subject = "Share $shortMatchName Match Info"

        val matchName = "\n$shortMatchName Match Info"

        ShareAppsBottomSheet(
            subject,
            matchName,
            matchLink
        ) {
            initiateShare = false
        }
    }
}

/**
 * Shows the current match name in a read-only field with a rotating arrow. Tapping opens a menu of
 * live matches from HeaderLiveMatchesViewModel, and picking one navigates to that match's detail
 * route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveMatchesDropdownBox(navController: NavController, header: String, viewModel: HeaderLiveMatchesViewModel = hiltViewModel()) {

    // Each item needs a name for display and comparison and a key for the route.
    val screens by viewModel.scoreCardData.collectAsStateWithLifecycle()

    var expanded by remember {
        mutableStateOf(false)
    }

    // Keyed on header, so a new header replaces any name picked from the menu. Picking a match
    // opens that match's screen.
    var selectedText by remember(header) {
        mutableStateOf(header)
    }

    val color = MaterialTheme.colorScheme.onSurface

    val style = TextStyle(

        color = color,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Medium
    )

    val interactionSource = remember {
        MutableInteractionSource()
    }

    val focusRequester = remember { FocusRequester() }

    // Animates between 0° and -180° so the arrow flips while the menu is open.
    val trailingIconAngel by animateFloatAsState(
        targetValue = if (expanded) -180f else 0f, label = ""
    )

    // A hairline border at full color while open, and at 15% alpha otherwise.
    val border = BorderStroke(
        width = Dp.Hairline,
        color = when {
            expanded -> color
            else -> color.copy(alpha = 0.15f)
        }
    )

    val shape = RoundedCornerShape(MaterialTheme.size.smallest)
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .height(MaterialTheme.size.large)
            .border(
                border = border, shape = shape
            )
            .zIndex(2f)
    ) {

        // Disabled and read-only with a transparent cursor, so it cannot take input. The text only
        // changes through selectedText, and taps reach the clickable modifier below.
        BasicTextField(
            value = selectedText,
            onValueChange = { },
            enabled = false,
            readOnly = true,
            singleLine = true,
            textStyle = style,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->

                TextFieldDefaults.DecorationBox(
                    value = selectedText,
                    innerTextField = innerTextField,
                    enabled = false,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = null,
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.rotate(trailingIconAngel),
                            tint = color
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onBackground,
                        errorTextColor = MaterialTheme.colorScheme.onBackground,
                        unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                        disabledTextColor = MaterialTheme.colorScheme.onBackground,
                        errorContainerColor = Color.Transparent,
                        focusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        focusedTrailingIconColor = color,
                        unfocusedTrailingIconColor = color,
                        disabledTrailingIconColor = color,
                        errorTrailingIconColor = color
                    ),
                    contentPadding = PaddingValues(start = MaterialTheme.spacing.medium)
                )
            },
            modifier = Modifier
                .clickable {
                    // Each tap on the field toggles the menu; a tap outside closes it through
                    // onDismissRequest.
                    expanded = !expanded
                }
                .focusRequester(focusRequester)
                .height(MaterialTheme.size.large)
        )


        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier.background(color = MaterialTheme.colorScheme.background),
            content = {

                screens.forEach { liveMatchesData ->

                    val currentMatch = selectedText.lowercase(Locale.ROOT).trim() == liveMatchesData.name.lowercase(Locale.ROOT).trim()

                    // currentMatch bolds the entry whose name matches the shown text after
                    // lowercasing with Locale.ROOT and trimming. Example: "India vs Australia "
                    // matches "india vs australia".
                    DropdownMenuItem(
                        text = {
                            Text(text = liveMatchesData.name,
                                style = style,
                                color = color,
                                fontWeight = if (currentMatch) FontWeight.Bold else FontWeight.Medium)
                        },
                        onClick = {
                            selectedText = liveMatchesData.name

                            expanded = false
                            navController.navigate(Screen.DetailedMatchScreen.route + "/${liveMatchesData.key}/0")
                        },
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.spacing.medium)
                            .background(color = MaterialTheme.colorScheme.background),
                        colors = MenuDefaults.itemColors(textColor = color)
                    )
                }
            }
        )
    }
}

/**
 * Back button, a scrolling one-line title and an optional share icon, spread to the row's two
 * ends. The icon here has no click handler.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreensTopBar(header: String, shareEnabled: Boolean = true, onBackClick: () -> Unit) {

    val painter = painterResource(id = R.drawable.back_icon)

    val iconDesc = stringResource(id = R.string.go_back)

    val style = TextStyle(

        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Medium
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = MaterialTheme.spacing.smallest, end = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smallest),
            verticalAlignment = Alignment.CenterVertically
        ) {

            IconButton(onClick = onBackClick) {
                Icon(
                    painter = painter, contentDescription = iconDesc, modifier = Modifier.size(MaterialTheme.size.mediumIconSize2), tint = MaterialTheme.colorScheme.onBackground
                )
            }

            // The marquee scrolls titles too long for one line and pauses 2500 ms between passes.
            Text(
                text = header, modifier = Modifier.basicMarquee(repeatDelayMillis = 2500), maxLines = 1, style = style
            )
        }

        if (shareEnabled) {
            Icon(
                painter = painterResource(id = R.drawable.share_match),
                contentDescription = "Share",
                modifier = Modifier
                    .size(MaterialTheme.size.smallIconSize), tint = Primary200
            )
        }
    }
}

/**
 * Top bar for the detail screen. A started match shows the live-match dropdown in the middle;
 * otherwise it shows plain text, with the back button and share icon at the two ends.
 */
@Composable
fun CenteredScreensTopBar(header: String, isMatchStarted: Boolean, navController: NavController, shareEnabled: Boolean = true, onBackClick: () -> Unit, onShareClick: () -> Unit) {

    val painter = painterResource(id = R.drawable.back_icon)

    val iconDesc = stringResource(id = R.string.go_back)

    val style = TextStyle(

        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Medium
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = MaterialTheme.spacing.smallest, end = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        IconButton(onClick = onBackClick) {
            Icon(
                painter = painter, contentDescription = iconDesc, modifier = Modifier.size(MaterialTheme.size.mediumIconSize2), tint = MaterialTheme.colorScheme.onBackground
            )
        }
        // Only started matches get the dropdown, so navigation between live matches appears only
        // on those screens.
        when (isMatchStarted) {

            true -> {
                LiveMatchesDropdownBox(navController, header)
            }
            else -> Text(
                text = header, modifier = Modifier.padding(end = MaterialTheme.spacing.medSmall), maxLines = 1, style = style
            )
        }

        val imageVector = painterResource(id = R.drawable.share_match)

        // shareEnabled changes only the tint. When it is false the icon is transparent but keeps
        // its space and its click handler.
        Icon(
            painter = imageVector,
            contentDescription = "Share",
            modifier = Modifier
                .size(MaterialTheme.size.smallIconSize)
                .clickable { onShareClick() },
            tint = when (shareEnabled) {
                true -> Primary200
                else -> Color.Transparent
            }
        )
    }
}

/**
 * Reads the current value of an animated Float state.
 */
internal fun getTrailingIconAngle(state: State<Float>): Float = state.value

/**
 * Reads a Boolean state holder's value.
 */
internal fun isDelayDone(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writes a Boolean state holder, which schedules recomposition for anything that reads it.
 */
internal fun setDelayDone(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Writes the share flag held in the given state holder.
 */
internal fun setInitiateShare(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
