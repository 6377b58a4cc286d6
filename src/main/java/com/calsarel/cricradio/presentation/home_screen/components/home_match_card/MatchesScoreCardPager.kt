/*
 * Shows the home screen's live score cards as a horizontally looping carousel with a dot indicator
 * below it. NewMatchesScoreCardsPager reads the view model's score card state and starts loads on
 * lifecycle events, on an explicit refresh and when the connection returns. It then hands the list
 * to HorizontalCarousel, which maps each virtual page back onto a real card with a modulo. Each
 * page shifts its card by an offset taken from the pager position, and the indicator highlights
 * the card index found the same way. A match key stored in PreferenceKeeper triggers navigation to
 * the detailed match screen, after which the stored key is cleared.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.presentation.common.connectivityState
import com.calsarel.cricradio.presentation.common.lifecycle_handler.HomeLifecycleHandler
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.HomeViewModel
import com.calsarel.cricradio.presentation.overlay_screen.PreferenceKeeper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun NewMatchesScoreCardsPager(navController: NavController, refresh: Boolean, viewModel: HomeViewModel = hiltViewModel()) {
    val uiState = viewModel.scoreCardsState.collectAsStateWithLifecycle().value
    // A missing cards object yields an empty list and a size of 0, and both lead to nothing being
    // drawn below.
    val matches = uiState.cards?.scoreCards ?: emptyList()
    val matchGroupedListSize = uiState.cards?.scoreCards?.size ?: 0
    // A plain local var that is not remembered, so it is read again from PreferenceKeeper on every
    // recomposition.
    var matchKeyFromIntent = PreferenceKeeper.instance.intentWinAlertMatchKey
    // On refresh, the data is created from scratch when no cards are held yet and only resumed
    // otherwise.
    HomeLifecycleHandler(onRefresh = { if (uiState.cards?.scoreCards.isNullOrEmpty()) viewModel.create() else viewModel.resumed() },
        onClear = { viewModel.destroyed() })
    val scope = rememberCoroutineScope()
    // Stays false for the first second, so the reconnect effect below does not fetch when it first
    // runs at composition.
    var delayDone by remember {
        mutableStateOf(false)
    }
    LaunchedEffect(key1 = Unit, block = {
        scope.launch {
            delay(1000)
            delayDone = true
        }
    })
    val connectionState by connectivityState()
    val isConnected = connectionState === ConnectionState.Available
    // Runs again each time isConnected flips, and fetches only when the connection is up and the
    // initial delay has passed.
    LaunchedEffect(key1 = isConnected, block = {
        scope.launch {
            if (isConnected && delayDone) viewModel.getScoreCardData()
        }
    })
    if (matches.isNotEmpty()) {
        // Starting at 100 times the card count inside 1000 times the card count lets the user
        // swipe both ways. For 3 cards the pager starts at 300 of 3000 pages, and 300 % 3 = 0
        // shows the first card.
        val pagerState = rememberPagerState(initialPage = 100 * matchGroupedListSize, pageCount = {
            1000 * matchGroupedListSize
        })
        // Keyed on refresh, so the fetch runs each time the flag changes to true.
        LaunchedEffect(key1 = refresh, block = {
            if (refresh) viewModel.getScoreCardData()
        })
        HorizontalCarousel(
            pagerState,
            matchGroupedListSize,
            matches,
            matchKeyFromIntent,
            navController
        ) { matchKeyFromIntent = "" }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalCarousel(
    pagerState: PagerState,
    scoreCardCount: Int,
    scoreCards: List<HomeScoreCardData>,
    matchKeyFromIntent: String,
    navController: NavController,
    onMatchKeyFromIntentChange: (String) -> Unit,
) {
    // The screen width in dp and the display density are used to turn the page offset into a pixel
    // translation.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.toFloat()
    val density = LocalDensity.current.density
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The virtual page index is its own key, so each of the repeated pages stays distinct.
        HorizontalPager(state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 10.dp),
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.Top,
            key = { it }
        ) { page ->
            val actualPage = (page % scoreCardCount)
            // Maps the virtual page onto a card. With 3 cards, page 304 shows card 1. The caller
            // only composes this when the list is non-empty, so the divisor is never 0.
            val matchData = scoreCards[actualPage]
            // Both the passed key and the stored preference must be non-empty. The key is then
            // cleared in both places so that later page compositions do not navigate again. The
            // detail route opens with tab 0.
            if (matchKeyFromIntent.isNotEmpty() && PreferenceKeeper.instance.intentWinAlertMatchKey.isNotEmpty()) {
                navController.navigate(Screen.DetailedMatchScreen.route + "/" + matchKeyFromIntent + "/${0}")
                onMatchKeyFromIntentChange("")
                PreferenceKeeper.instance.intentWinAlertMatchKey = ""
            }
            // The offset is (currentPage − page + fraction) × screen width in dp. With the current
            // page at 300, a fraction of 0.5 and this page at 301, that gives −0.5 × width.
            HorizontalCarouselItem(
                matchData,
                ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction) * screenWidth,
                density, navController
            )
        }
        NewHorizontalPagerIndicator(
            10.dp,
            scoreCardCount,
            pagerState,
        )
    }
}

@Composable
fun HorizontalCarouselItem(
    matchData: HomeScoreCardData, offset: Float, density: Float, navController: NavController
) {
    var showPlaceholder by remember {
        mutableStateOf(true)
    }
    val coroutineScope = rememberCoroutineScope()
    Card(
        modifier = Modifier,
        colors = CardDefaults.cardColors(Color.Transparent),
        shape = RoundedCornerShape(MaterialTheme.size.small)
    ) {
        // Multiplying the dp offset by density gives the pixel translation, applied in the
        // graphics layer without another layout pass.
        Box(modifier = Modifier.graphicsLayer { translationX = offset * density },
            contentAlignment = Alignment.TopStart) {
            // Detail clicks build the route from the match key and tab, and other clicks navigate
            // to the route's string form.
            MatchCard(matchData,
                { matchKey, tab -> navController.navigate(Screen.DetailedMatchScreen.route + "/" + matchKey + "/" + tab) },
                navController, 0f,
                { route, _ -> navController.navigate(route.toString()) },
                { coroutineScope.launch { showPlaceholder = false } })
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewHorizontalPagerIndicator(
    topPadding: Dp = MaterialTheme.spacing.medium,
    scoreCardCount: Int,
    pagerState: PagerState,
) {
    // Reduces the virtual page to a card index, the same way the pager content does.
    val currentPage = pagerState.currentPage % scoreCardCount
    Row(
        modifier = Modifier
            .padding(top = topPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        if (scoreCardCount > 0) {
            // Draws one dot for each card.
            repeat(scoreCardCount) {
                val isSelected = it == currentPage
                // The selected dot springs out to the wider icon size with a bouncy, low-stiffness
                // spring, and the other dots shrink back.
                val width by animateDpAsState(
                    if (isSelected) MaterialTheme.size.defaultIconSize else MaterialTheme.size.smallMed,
                    spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow),
                    label = ""
                )
                // The selected dot is a rounded bar, and the others are circles.
                val shape =
                    if (isSelected) RoundedCornerShape(MaterialTheme.spacing.extraSmall) else CircleShape
                // The selected dot uses the theme's primary color, and the others a faint gray.
                // The change between them is animated by animateColorAsState.
                val colorFlow =
                    if (isSelected) MaterialTheme.colorScheme.primary else Color.LightGray.copy(alpha = 0.1f)
                val color by animateColorAsState(colorFlow, label = "")
                Box(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.size.smallest)
                        .height(MaterialTheme.size.smallMedAvg)
                        .width(width)
                        .clip(shape)
                        .background(color)
                )
            }
        }
    }
}
