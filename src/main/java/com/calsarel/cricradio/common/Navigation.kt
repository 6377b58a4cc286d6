/*
 * Builds the app's navigation graph. One remembered NavController drives a NavHost whose
 * destinations map route strings to screen composables; each route is a Screen route plus optional
 * path placeholders, and some are also reachable by deep links under a URI prefix built from
 * string resources. Every destination with content hands the same controller to its screen, so all
 * screens push and pop on one back stack. TestScreen is a placeholder page with a back arrow.
 * GzipTest times two view-model calls side by side, keeping timers, click counts and running
 * totals in remembered state, and tints each side by which total is lower.
 */
package com.calsarel.cricradio.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.Black
import com.calsarel.cricradio.presentation.common.ui.theme.BebasNeueFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.FinishGreen
import com.calsarel.cricradio.presentation.common.ui.theme.LiveRed
import com.calsarel.cricradio.presentation.all_matches_screen.MainMatchesScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.result.ResultDataScreen
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchScreen
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.MatchInfoPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.PlayerDetailedPage
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.TeamSquadScreen
import com.calsarel.cricradio.presentation.dynamic_pages.AboutUsScreen
import com.calsarel.cricradio.presentation.dynamic_pages.ContactUsScreen
import com.calsarel.cricradio.presentation.dynamic_pages.DisclaimerScreen
import com.calsarel.cricradio.presentation.dynamic_pages.FaqScreen
import com.calsarel.cricradio.presentation.dynamic_pages.TermsAndConditionsScreen
import com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement.AdvertisementScreen
import com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement.UserFeedBackScreen
import com.calsarel.cricradio.presentation.full_sss.DetailedNewsStatsShortsPager
import com.calsarel.cricradio.presentation.global_search.GlobalSearchScreen
import com.calsarel.cricradio.presentation.graphs_charts.GraphsPager
import com.calsarel.cricradio.presentation.home_screen.HomeScreen
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesResponseState
import com.calsarel.cricradio.presentation.live_league_matches.LiveLeagueScreen
import com.calsarel.cricradio.presentation.more_page.MorePage
import com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications.ActiveNotificationsScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.players.PlayersScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.ranking.RankingPage
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesListScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesPager
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BattingRecordsScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BowlingRecordsScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.BrowseTeams
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.TeamDetailsScreen
import com.calsarel.cricradio.presentation.parts_screen.PartsScreen
import com.calsarel.cricradio.presentation.parts_screen.QuizAttempt
import com.calsarel.cricradio.presentation.parts_screen.QuizResultScreen
import com.calsarel.cricradio.presentation.rewards.RewardsScreen
import com.calsarel.cricradio.presentation.settings.SettingsScreen
import com.calsarel.cricradio.presentation.settings.voice_settings.voice_output.SpeechSettingsScreen
import com.calsarel.cricradio.presentation.user_account.SyncGuestUserViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The stories state and pagination view model come from the caller and are only forwarded to the
 * home destination. startDestination defaults to the home route, and a caller can pass any other
 * route registered below.
 */
@Composable
fun Navigation(
    storiesState: StoriesResponseState,
    storiesPaginationViewModel: StoriesPaginationViewModel,
    startDestination: String = Screen.HomeScreen.route,
    ) {

    // Remembered so the same controller and back stack survive recomposition; every destination
    // lambda below captures this one instance.
    val navController = rememberNavController()

    val host = stringResource(id = R.string.host)
    val contentTypeRes = stringResource(id = R.string.scheme)
    val cricUriHost = "$contentTypeRes://$host/"

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {

        // These three routes and the GzipTestScreen route register destinations with empty
        // content, so navigating to any of them composes nothing.
        composable("AdMob") {
        }
        composable("historical_odds") {
        }
        composable("chart_test") {
        }

        // Two path segments follow the screen route, and each is configured inside its navArgument
        // block by matchKeyArgument() and horizontalPageArgument(). The same destination also
        // opens from a deep link built on cricUriHost. The matched segments are stored in the back
        // stack entry's arguments, while DetailedMatchScreen is given only the controller.
        composable(
            route = Screen.DetailedMatchScreen.route + "/{MATCH_KEY}/{HORIZONTAL_PAGE}",
            arguments = listOf(
                navArgument("MATCH_KEY") {
                    matchKeyArgument()
                },
                navArgument("HORIZONTAL_PAGE") {
                    horizontalPageArgument()
                },
            ),
            deepLinks = listOf(
                navDeepLink { detailedMatchDeepLink(cricUriHost) }
            )
        ) {
            DetailedMatchScreen(navController = navController)
        }

        composable(
            route = Screen.SeriesPagerScreen.route + "/{SERIES_KEY}/{SERIES_TITLE}",
            arguments = listOf(
                navArgument("SERIES_KEY") {
                    seriesKeyArgument()
                },
                navArgument("SERIES_TITLE") {
                    seriesTitleArgument()
                }
            ),
            deepLinks = listOf(
                navDeepLink { seriesPagerDeepLink(cricUriHost) }
            )
        ) {
            // Both values are read from the back stack entry. orEmpty() turns a missing argument
            // into an empty string, so SeriesPager never receives null.
            SeriesPager(
                navController = navController,
                header = it.arguments?.getString("SERIES_TITLE").orEmpty(),
                seriesKey = it.arguments?.getString("SERIES_KEY").orEmpty()
            )
        }

        // Home also has a deep link. It receives the caller's stories state and view model, so the
        // same instances are used each time this destination is composed.
        composable(
            route = Screen.HomeScreen.route,
            deepLinks = listOf(
                navDeepLink { homeDeepLink(cricUriHost) }
            )
        ) {
            HomeScreen(
                navController = navController,
                paginatedStoriesState = storiesState,
                storiesViewModel = storiesPaginationViewModel
            )
        }

        composable(Screen.GzipTestScreen.route){
        }

        // Four segments are matched, but only MATCH_FORMAT is declared with a builder. Navigation
        // treats undeclared placeholders as string arguments.
        composable(
            route = Screen.GraphsPagerScreen.route + "/{MATCH_KEY}/{HORIZONTAL_PAGE}/{TEAMS_PAIR}/{MATCH_FORMAT}",
            arguments = listOf(
                navArgument("MATCH_FORMAT") {
                    matchFormatArgument()
                }
            )
        ) {
            // isTestFormat compares MATCH_FORMAT with "test", ignoring case. "TEST" or "Test" give
            // true and "odi" gives false. A missing argument also gives false, because the
            // nullable equals returns false for a null receiver compared with a non-null string.
            GraphsPager(
                navController = navController,
                isTestFormat = it.arguments?.getString("MATCH_FORMAT").equals("test", ignoreCase = true)
            )
        }

        // Batting and bowling records use the same four-segment route shape. Only NAV_NAME is
        // declared, and it is passed on as the screen name, empty when absent.
        composable(
            route = Screen.BattingRecords.route + "/{RECORDS_REQUESTED_SCREEN}/{key}/{NAV_NAME}/{IS_FORMAT}",
            arguments = listOf(
                navArgument("NAV_NAME") {
                    navNameArgument()
                }
            )
        ) {
            BattingRecordsScreen(navController = navController, name = it.arguments?.getString("NAV_NAME").orEmpty())
        }

        // Mirrors the batting destination, with the bowling records screen as content.
        composable(
            route = Screen.BowlingRecords.route + "/{RECORDS_REQUESTED_SCREEN}/{key}/{NAV_NAME}/{IS_FORMAT}",
            arguments = listOf(
                navArgument("NAV_NAME") {
                    navNameArgument()
                }
            )
        ) {
            BowlingRecordsScreen(navController = navController, name = it.arguments?.getString("NAV_NAME").orEmpty())
        }

        // There is no arguments list here. clicked_team and MATCH_KEY are matched as string
        // segments, and this block does not read them.
        composable(
            Screen.SquadPreviewScreen.route + "/{clicked_team}/{MATCH_KEY}"
        ) {
            TeamSquadScreen(navController = navController)
        }

        composable(
            Screen.PlayerDetailedScreen.route + "/{PLAYER_ID}"
        ) {
            PlayerDetailedPage(navController = navController)
        }

        composable(
            Screen.RewardsScreen.route
        ) {
            RewardsScreen(navController = navController)
        }

        // The full-view pager route carries a horizontal page and three start indices as path
        // segments. None of them is read in this block.
        composable(
            Screen.FullViewsScreen.route + "/{HORIZONTAL_PAGE}/{STORIES_INDEX}/{STATS_INDEX}/{SHORTS_INDEX}"
        ) {
            DetailedNewsStatsShortsPager(
                navController = navController,
            )
        }

        // HEADER is declared through headerArgument() and passed as the header text, or as an
        // empty string when missing.
        composable(
            route = Screen.TeamDetailsScreen.route + "/{HEADER}",
            arguments = listOf(
                navArgument("HEADER") {
                    headerArgument()
                }
            )
        ){
            TeamDetailsScreen(header = it.arguments?.getString("HEADER").orEmpty(), navController = navController)
        }

        composable(
            Screen.TestScreen.route
        ) {
            TestScreen(navController = navController)
        }

        composable(
            Screen.ContactUsScreen.route
        ) {
            ContactUsScreen(navController = navController)
        }

        composable(
            Screen.MatchInfoScreen.route
        ) {
            // This route carries no date, so MatchInfoPage receives an explicit null startDate.
            MatchInfoPage(startDate = null, navController = navController)
        }

        composable(
            Screen.MoreScreen.route
        ) {
            MorePage(navController = navController)
        }

        composable(
            Screen.SpeechSettingsScreen.route
        ) {
            SpeechSettingsScreen(navController = navController)
        }

        composable(
            Screen.SeriesListScreen.route
        ) {
            SeriesListScreen(navController = navController)
        }

        composable(
            Screen.BrowseMatchesScreen.route
        ) {
            BrowseTeams(navController = navController)
        }

        composable(
            Screen.RankingScreen.route
        ) {
            RankingPage(navController = navController)
        }

        composable(
            Screen.AdvertisementScreen.route
        ) {
            AdvertisementScreen(navController = navController)
        }

        composable(
            Screen.UserFeedBackScreen.route
        ) {
            UserFeedBackScreen(navController = navController)
        }

        composable(
            Screen.UserAccountScreen.route
        ) {
            UserProfileScreen(navController = navController)
        }

        composable(
            Screen.SettingsScreen.route
        ) {
            SettingsScreen(navController = navController)
        }

        composable(
            Screen.DisclaimerScreen.route
        ){
            DisclaimerScreen(navController = navController)
        }

        composable(
            Screen.TermsAndConditionsScreen.route
        ) {
            TermsAndConditionsScreen(navController = navController)
        }

        composable(
            Screen.AboutUsScreen.route
        ) {
            AboutUsScreen(navController = navController)
        }

        composable(
            Screen.LiveLeagueScreen.route
        ) {
            LiveLeagueScreen(navController = navController)
        }

        composable(
            Screen.MainMatchesScreen.route
        ) {
            MainMatchesScreen(navController = navController)
        }

        composable(
            Screen.PartsScreen.route
        ) {
            PartsScreen(navController = navController)
        }

        // QUIZ_ID is an undeclared placeholder, so it is matched as a string segment and left for
        // the screen to use.
        composable(
            Screen.QuizAttempt.route+"/{QUIZ_ID}"
        ) {
            QuizAttempt(navController = navController)
        }

        // Four undeclared string segments carry the attempt id, right answers, total questions and
        // points won to the result screen.
        composable(
            Screen.QuizResult.route+"/{ATTEMPT_ID}/{RIGHT_ANSWERS}/{TOTAL_QUESTIONS}/{POINTS_WON}"
        ) {
            QuizResultScreen(navController = navController)
        }

        composable(
            Screen.GlobalSearch.route
        ){
            GlobalSearchScreen(navController = navController)
        }

        composable(
            Screen.PlayersScreen.route
        ) {
            PlayersScreen(navController = navController)
        }

        // RESULT_SCREEN is declared through resultScreenArgument(); the screen receives only the
        // controller.
        composable(route = Screen.ResultScreen.route + "/{RESULT_SCREEN}",
            arguments = listOf(
                navArgument("RESULT_SCREEN") {
                    resultScreenArgument()
                }
            )
        ) {
            ResultDataScreen(navController = navController)
        }

        composable(
            Screen.FaqScreen.route
        ) {
            FaqScreen(navController)
        }

        composable(
            Screen.ActiveNotificationsScreen.route
        ) {
            ActiveNotificationsScreen(navController)
        }
    }
}

/**
 * Full-screen black page with a centred message. The arrow at the top start pops one entry off the
 * shared back stack.
 */
@Composable
fun TestScreen(navController: NavController) {

    Box(
        Modifier
            .background(Color.Black)
            .fillMaxSize(), contentAlignment = Alignment.Center) {

        // The up-arrow drawable is rotated by -90 degrees so it points left. indication = null
        // removes the click ripple, and the remembered interaction source keeps one instance
        // across recompositions.
        Icon(painter = painterResource(id = R.drawable.arrow_up_rounded), contentDescription = "",
            Modifier
                .padding(start = 14.dp, top = 14.dp)
                .align(Alignment.TopStart)
                .clickable(indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    navController.popBackStack()
                }
                .size(32.dp)
                .rotate(-90f), tint = Color.White)

        Text(
            text = "you will be able to\nenjoy this feature soon!",
            fontWeight = FontWeight.Bold,
            fontFamily = BebasNeueFontFamily,
            textAlign = TextAlign.Center
        )
    }


}


/**
 * Side-by-side timing page for the view model's testNormal and testGzip calls. Each side owns a
 * clicked flag, a tick timer, a click count and a running total. These are remembered, so they
 * survive recomposition but are lost when the composable leaves the composition. The collected
 * gzip and normal values drive both the timers and the button labels.
 */
@Composable
fun GzipTest(syncGuestUserViewModel: SyncGuestUserViewModel = hiltViewModel())
{
    // Collected with lifecycle awareness, so updates pause while the lifecycle is below the
    // started state.
    val gzip = syncGuestUserViewModel.gzip.collectAsStateWithLifecycle()

    // Raised when a gzip call starts and cleared on reset. Together with the gzip value, it keys
    // the timer effect.
    val gzipClicked = remember {
        mutableStateOf(false)
    }

    // Tick count for the current gzip call. It is zeroed on each reset so the next call counts
    // from zero.
    val gzipTimer = remember {
        mutableIntStateOf(0)
    }

    val gzipClicks = remember {
        mutableIntStateOf(0)
    }

    // Sum of every finished gzip call's final tick count. Nothing here resets it, so it grows
    // across runs.
    val totalGzipTime = remember {
        mutableIntStateOf(0)
    }



    // The normal-call state below mirrors the gzip state field for field.
    val normalApi = syncGuestUserViewModel.normal.collectAsStateWithLifecycle()

    val normalApiClicked = remember {
        mutableStateOf(false)
    }

    val normalApiTimer = remember {
        mutableIntStateOf(0)
    }

    val normalApiClicks = remember {
        mutableIntStateOf(0)
    }

    val totalNormalApiTime = remember {
        mutableIntStateOf(0)
    }



    // Counts elapsed milliseconds while the gzip call is pending
    LaunchedEffect(key1 = gzip.value, key2 = gzipClicked.value)
    {
        // Counts only after a call has started and while no response is present. A change in
        // either key cancels the running loop, so the arrival of a response stops the count. Each
        // run adds at most 1000 ticks. delay(1) suspends for at least a millisecond, so one tick
        // can take longer than that.
        if (gzipClicked.value && gzip.value == null){
            repeat(1000){
                delay(1)
                gzipTimer.intValue += 1
            }
        }
    }

    // Adds the elapsed time to the total once the response has arrived
    LaunchedEffect(key1 = gzipTimer.intValue, key2 = gzip.value)
    {
        // Once a response is present the timer stops changing, so this effect fires when the
        // response arrives and adds the final count once. A call that reached 250 ticks, followed
        // later by one that reached 300, leaves the total at 550. Zeroing the timer while a
        // response is still present adds 0.
        if (gzip.value != null){
            totalGzipTime.intValue += gzipTimer.intValue
        }
    }



    // Same timing loop for the normal call, keyed on its own response and flag.
    LaunchedEffect(key1 = normalApi.value, key2 = normalApiClicked.value){
        if (normalApiClicked.value && normalApi.value == null){
            repeat(1000){
                delay(1)
                normalApiTimer.intValue += 1
            }
        }
    }

    // Adds the normal call's final count to its total, in the same way as the gzip effect.
    LaunchedEffect(key1 = normalApiTimer.intValue, key2 = normalApi.value){
        if (normalApi.value != null){
            totalNormalApiTime.intValue += normalApiTimer.intValue
        }
    }


    // Both scopes are tied to this composition, so coroutines launched from them are cancelled
    // when GzipTest leaves it.
    val normalCoroutineScope = rememberCoroutineScope()
    val gzipCoroutineScope = rememberCoroutineScope()


    Column {

        // The normal side is green when gzip's total is larger, black on a tie and red otherwise;
        // gzipBackgroundColor is the mirror image. With gzip at 300 and normal at 200, the top box
        // is green and the bottom one red. Both totals start at 0, so both boxes start black.
        val normalBackgroundColor = if (totalGzipTime.intValue > totalNormalApiTime.intValue) FinishGreen.copy(0.4f)
                    else if (totalGzipTime.intValue == totalNormalApiTime.intValue) Black
                    else LiveRed.copy(0.4f)
        val gzipBackgroundColor = if (totalGzipTime.intValue < totalNormalApiTime.intValue) FinishGreen.copy(0.4f)
                    else if (totalGzipTime.intValue == totalNormalApiTime.intValue) Black
                    else LiveRed.copy(0.4f)


        // Inside the Column, weight 5 gives this box five of the eleven height shares. The middle
        // strip takes one share and the gzip box takes five.
        Box(Modifier
            .fillMaxSize()
            .weight(5f)
            .background(normalBackgroundColor), contentAlignment = Alignment.Center)
        {

            // Toggle. When isNotNull() holds for the response, it clears it through normalNull(),
            // drops the flag and zeroes the timer. Otherwise it raises the flag, counts the click
            // and calls testNormal(). Raising the flag changes a key of the timer effect, which
            // then starts counting.
            Button(onClick = {

                if (normalApi.value.isNotNull()){

                    syncGuestUserViewModel.normalNull()

                    normalApiClicked.value = false

                    normalApiTimer.intValue = 0
                }
                else{

                    normalApiClicked.value = true
                    normalApiClicks.intValue += 1

                    syncGuestUserViewModel.testNormal()
                }

            }) {

                // Uses the same test as the click handler, so the label reads reset exactly when a
                // press would reset.
                val normalButtonString = if (normalApi.value.isNotNull())
                    "reset"

                else
                    "Start normal API call."

                Text(text = normalButtonString)
            }

            Column(Modifier
                .padding(top = 64.dp)
                .align(Alignment.TopCenter))
            {
                // The current call's ticks, the number of started calls, and the accumulated total
                // that feeds the background colours.
                Text(text = "Normal call timer: ${normalApiTimer.intValue}ms", fontSize = 20.sp)

                Text(text = "Total normal calls: ${normalApiClicks.intValue}", fontSize = 20.sp)

                Text(text = "Total Normal Time: ${totalNormalApiTime.intValue}ms", fontSize = 20.sp)
            }

        }



        Box(Modifier
            .fillMaxSize()
            .weight(1f), contentAlignment = Alignment.Center)
        {

            // Launches the normal and gzip toggles in separate coroutines. Each one decides from
            // its own response, so a side whose response is present is reset while the other side
            // is started, and the two sides can fall out of step.
            Button(onClick = {

                normalCoroutineScope.launch {

                    if (normalApi.value.isNotNull()){

                        syncGuestUserViewModel.normalNull()

                        normalApiClicked.value = false

                        normalApiTimer.intValue = 0
                    }
                    else{

                        normalApiClicked.value = true
                        normalApiClicks.intValue += 1

                        syncGuestUserViewModel.testNormal()
                    }
                }

                gzipCoroutineScope.launch {

                    if (gzip.value.isNotNull()){

                        syncGuestUserViewModel.gzipNull()

                        gzipClicked.value = false

                        gzipTimer.intValue = 0
                    }
                    else{

                        gzipClicked.value = true
                        gzipClicks.intValue += 1

                        syncGuestUserViewModel.testGzip()
                    }
                }

            }) {

                // Reads reset only when both responses are present. With just one present, the
                // label offers a start even though a press resets that side.
                val bothButtonString = if (normalApi.value.isNotNull() && gzip.value.isNotNull())
                    "reset"

                else
                    "Start Both API calls."

                Text(text = bothButtonString)
            }

        }



        Box(Modifier
            .fillMaxSize()
            .weight(5f)
            .background(gzipBackgroundColor), contentAlignment = Alignment.Center)
        {

            // Same toggle as the normal button, applied to the gzip flag, timer, click count and
            // testGzip().
            Button(onClick = {

                if (gzip.value.isNotNull()){

                    syncGuestUserViewModel.gzipNull()

                    gzipClicked.value = false

                    gzipTimer.intValue = 0
                }
                else{

                    gzipClicked.value = true
                    gzipClicks.intValue += 1

                    syncGuestUserViewModel.testGzip()
                }

            }) {

                // Follows the same test as this button's handler, so the label matches what a
                // press will do.
                val gzipButtonString = if (gzip.value.isNotNull())
                    "reset"

                else
                    "Start Gzip API call."

                Text(text = gzipButtonString)
            }

            Column(Modifier
                .padding(top = 64.dp)
                .align(Alignment.TopCenter))
            {
                // Shows the live gzip ticks, the number of started gzip calls, and the running
                // total compared against the normal side.
                Text(text = "Gzip call timer ${gzipTimer.intValue}ms", fontSize = 20.sp)

                Text(text = "Total Gzip calls ${gzipClicks.intValue}", fontSize = 20.sp)

                Text(text = "Total Bot Time: ${totalGzipTime.intValue}ms", fontSize = 20.sp)
            }
        }

    }

}
