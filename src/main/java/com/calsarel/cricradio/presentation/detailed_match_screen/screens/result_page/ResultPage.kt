/*
 * Renders the result screen for a finished match from the optional full match details held in the
 * state. Each innings' runs, wickets and overs are turned into display strings with zero defaults.
 * The content is laid out in one scrolling column: a score card for both teams, a card of match
 * facts, then the analytics section. Nothing is stored; every value is read again from
 * matchDataResponse on each recomposition, while the screen-view analytics event is sent once when
 * the composable enters composition.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.result_page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState
import com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard.LiveScreenTeamScores
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen.AnalyticsScreen
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.Umpire

/**
 * teamA, teamB and matchKey go only to AnalyticsScreen; the team names in the score card come from
 * shortMatchName instead. isTestFormat is forwarded to both score cells and to the analytics
 * section.
 */
@Composable
fun ResultPage(
    matchDataResponse: DetailedMatchDataState,
    teamA:String,
    teamB:String,
    matchKey:String,
    navController: NavController
    ,isTestFormat:Boolean
){
    // The context is read here, during composition, because the LaunchedEffect block runs in a
    // coroutine and cannot read composition locals itself.
    val context = LocalContext.current

    // With Unit as the key, the event is logged once each time the screen enters composition.
    // Recompositions do not log again, but leaving and returning to the screen does.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(
            context = context,
            screenName = "Match_Result_Screen"
        )
    }

    // The shape, fill and border are shared by both cards so they match. The shape is passed to
    // clip, background and border alike so the corners line up.
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val backGroundColor = Color.DarkGray.copy(alpha = 0.3f)
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)
    val border = BorderStroke(width = 1.dp, borderColor)

    // fullMatchDetails can be null, for example before data arrives, so every read below uses safe
    // calls and the screen still draws with default values.
    val matchDetails = matchDataResponse.fullMatchDetails
    val manOfMatch = matchDetails?.manOfMatch
    val result = matchDetails?.result
    val dateAndTime = matchDetails?.startDate
    // Only venue is defaulted to empty here. manOfMatch, result and dateAndTime stay nullable and
    // are passed to Umpire as they are.
    val venue = matchDetails?.venue.orEmpty()
    val match = matchDetails?.shortMatchName
    // The name is split on " vs " with its spaces, so "IND vs AUS" gives "IND" and "AUS". If the
    // separator is missing, both calls return the whole string and both sides show the same text.
    // If the name is null, both sides are empty.
    val teamAName = match?.substringBefore(" vs ") .orEmpty()
    val teamBName = match?.substringAfter(" vs ").orEmpty()
    val teamAFlag = matchDetails?.flagA .orEmpty()
    val teamBFlag = matchDetails?.flagB.orEmpty()

    // Innings scores
    val inningsData = matchDetails?.innings
    // The a_1 and b_1 values feed the first-innings slots, and a_2 and b_2 feed the second-innings
    // slots of each team's score cell.
    val teamAScore1 = inningsData?.a_1?.runs
    val teamAWickets1 = inningsData?.a_1?.wickets
    val teamAOvers1 = inningsData?.a_1?.overs

    val teamAScore2 = inningsData?.a_2?.runs
    val teamAWickets2 = inningsData?.a_2?.wickets
    val teamAOvers2 = inningsData?.a_2?.overs

    val teamBScore1 = inningsData?.b_1?.runs
    val teamBWickets1 = inningsData?.b_1?.wickets
    val teamBOvers1 = inningsData?.b_1?.overs

    val teamBScore2 = inningsData?.b_2?.runs
    val teamBWickets2 = inningsData?.b_2?.wickets
    val teamBOvers2 = inningsData?.b_2?.overs

    // Builds "runs/wickets", with null or empty parts replaced by "0". Runs "245" with wickets ""
    // gives "245/0", and both null gives "0/0". Second-innings strings are built whatever the
    // format.
    val teamAInning1 = "${teamAScore1?.ifEmpty { "0" } ?: "0"}/${teamAWickets1?.ifEmpty { "0" } ?: "0"}"
    val teamAInning2 = "${teamAScore2?.ifEmpty { "0" } ?: "0"}/${teamAWickets2?.ifEmpty { "0" } ?: "0"}"
    val teamBInning1 = "${teamBScore1?.ifEmpty { "0" } ?: "0"}/${teamBWickets1?.ifEmpty { "0" } ?: "0"}"
    val teamBInning2 = "${teamBScore2?.ifEmpty { "0" } ?: "0"}/${teamBWickets2?.ifEmpty { "0" } ?: "0"}"

    // Overs default to "0.0" when null or empty, so a team that has not batted shows "0/0" in
    // "0.0" overs.
    val teamAInn1Overs = teamAOvers1?.ifEmpty { "0.0" } ?: "0.0"
    val teamAInn2Overs = teamAOvers2?.ifEmpty { "0.0" } ?: "0.0"
    val teamBInn1Overs = teamBOvers1?.ifEmpty { "0.0" } ?: "0.0"
    val teamBInn2Overs = teamBOvers2?.ifEmpty { "0.0" } ?: "0.0"

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Modifier order matters here. The first two paddings act as a margin outside the card,
        // clip, background and border then draw the card, and the last padding spaces the content
        // inside the border. SpaceBetween puts team A at the start, team B at the end and "vs"
        // between them.
        Row (
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medium)
                .padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxWidth()
                .clip(shape)
                .background(backGroundColor,shape)
                .border(border,shape)
                .padding(MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LiveScreenTeamScores(
                teamShortName = teamAName,
                teamLogoUrl = teamAFlag,
                scoreFirstInning = teamAInning1,
                oversFirstInning =teamAInn1Overs ,
                scoreSecondInning = teamAInning2,
                oversSecondInning =teamAInn2Overs
                , isTestFormat = isTestFormat
            )
            Text(
                text = "vs",
                color = MaterialTheme.colorScheme.onBackground
            )
            // This call differs from team A's only by isFlip = true, besides the team B data.
            LiveScreenTeamScores(
                teamShortName = teamBName,
                teamLogoUrl = teamBFlag,
                scoreFirstInning = teamBInning1,
                oversFirstInning =teamBInn1Overs ,
                scoreSecondInning = teamBInning2,
                oversSecondInning =teamBInn2Overs ,
                isFlip = true
                , isTestFormat = isTestFormat
            )
        }
        // Unlike the score card, this card has no inner padding, so any spacing comes from the
        // Umpire cells themselves.
        Column (
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.medium)
                .padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxWidth()
                .clip(shape)
                .background(backGroundColor,shape)
                .border(border,shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Match details
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Umpire is reused as a titled value cell. Each cell takes weight(1f), so the two
                // cells in a row split its width equally.
                Umpire(
                    title = "Man of the match",
                    name = manOfMatch,
                    modifier = Modifier.weight(1f)
                )
                Umpire(
                    title = "result",
                    name = result,
                    modifier = Modifier.weight(1f)
                )
            }
            // The divider separates the result row from the venue and date row and uses the card's
            // border colour.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.small),
                color = borderColor
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Umpire(
                    title = "Venue",
                    name = venue,
                    modifier = Modifier.weight(1f)
                )
                // startDate is shown exactly as received, with no date formatting.
                Umpire(
                    title = "Date & Time",
                    name = dateAndTime,
                    modifier = Modifier.weight(1f)
                )
            }
        }
//    Some Stats ----------------------------
        AnalyticsScreen(teamA = teamA, teamB = teamB, matchKey = matchKey, navController = navController,isTestFormat=isTestFormat)

    }

}
