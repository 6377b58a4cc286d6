package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

// Match info page: a "Teams"/"Venue" switch, with the squads, team form and
// comparison under "Teams" and the venue details under "Venue".
@Composable
fun MatchInfoPage(
    startDate: String?,
    navController: NavController,
    viewModel: MatchInfoViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keyed on Unit, so the screen event is logged once each time the page enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Match_Info_Screen")
    }
    val matchInfoResponse = viewModel.matchInfoResponse.collectAsStateWithLifecycle()
    val fullInfo = matchInfoResponse.value.matchInfo

    // Everything below is read null-safely, so the page composes with empty values before the
    // response loads and fills in on the next emission.
    val responseData = fullInfo?.responseData
    val result = responseData?.result
    val team1 = result?.teams?.a
    val team2 = result?.teams?.b
    // Plain remember, not rememberSaveable, so the tab goes back to "Teams" when this page leaves
    // composition or the activity is recreated. The stored value must match the labels passed to
    // PagesSwitch exactly, or neither branch below renders.
    var selectedOption by remember {
        mutableStateOf("Teams")
    }

    val teamsClick = selectedOption == "Teams"
    val venueClick = selectedOption == "Venue"

    val matchKey = result?.matchKey
    // Until the response arrives these read "0", and TeamsForm receives that rather than null.
    val seriesName = result?.season?.name ?: "0"
    val seriesKey = result?.season?.key ?: "0"
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        PagesSwitch(
            "Teams",
            "Venue",
            selectedOption
        ) { selected ->
            selectedOption = selected
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

        if (teamsClick) {
            // Each tab builds its own scroll state inside its branch, so switching tabs drops the
            // scroll position.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                // Missing team fields become empty strings because the child composables take
                // non-null values.
                val team1Name = team1?.name ?: ""
                val team1Logo = team1?.logo ?: ""
                val team2Name = team2?.name ?: ""
                val team2Logo = team2?.logo ?: ""
                SquadTeams(
                    team1Name,
                    team1Logo,
                    team2Name,
                    team2Logo
                ) { clickedTeam ->
                    navController.navigate(
                        Screen.SquadPreviewScreen.route + "/$clickedTeam" + "/$matchKey"
                    )
                }

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))

                TeamsForm(
                    result = result,
                    navController = navController,
                    seriesKey = seriesKey,
                    seriesName = seriesName
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
                TeamComparison(
                    result?.comparison,
                    team1?.shortName ?: "",
                    team1Logo,
                    team2?.shortName ?: "",
                    team2Logo
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
            }
        }

        if (venueClick) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                VenueInfo(startDate)
            }
        }

    }
}
