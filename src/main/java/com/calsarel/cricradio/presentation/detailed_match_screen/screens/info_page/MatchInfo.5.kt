package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.match_info.Result
import com.calsarel.cricradio.domin.utils.extension_functions.formatIsoTimestamp
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun TeamsForm(
    result: Result?,
    navController: NavController,
    seriesKey: String,
    seriesName: String
) {
    val teamForm = stringResource(id = R.string.team_form)
    val lastTenMatches = stringResource(id = R.string.last_ten_matches)

    // This value must match an entry of switchesList exactly, since isOverall compares against the
    // same literal; any other value selects the venue data.
    var selectedSwitch by remember { mutableStateOf("Overall") }
    val switchesList = mutableListOf("Overall" ,"Venue")

    // The form data follows the selected switch: overall or venue.
    val isOverall = selectedSwitch == "Overall"
    val selectedForm = if (isOverall) result?.form?.overall else result?.form?.venue
    val t1Form = selectedForm?.a
    val t2Form = selectedForm?.b

    // Missing fields become empty strings. The win rate uses the "%.1f" pattern, so 66.666 shows
    // as "66.7".
    val t1Summary = TeamSummary(
        teamName = result?.teams?.a?.name ?: "",
        teamLogo = result?.teams?.a?.logo?: "",
        winRate = t1Form?.winPercentage.formatToDecimalPlaces("%.1f"),
        won = t1Form?.won ?: "",
        lost = t1Form?.lost ?: "",
        nr = t1Form?.nr ?: ""
    )

    // Team b's summary mirrors team a's, and its name is the reference for team b's isWinner
    // checks.
    val t2Summary = TeamSummary(
        teamName = result?.teams?.b?.name ?: "",
        teamLogo = result?.teams?.b?.logo?: "",
        winRate = t2Form?.winPercentage.formatToDecimalPlaces("%.1f"),
        won = t2Form?.won ?: "",
        lost = t2Form?.lost ?: "",
        nr = t2Form?.nr ?: ""
    )

    // isWinner checks whether the winning side's name equals team a's summary name; any
    // winningTeam other than "a", including null, checks side b.
    val t1FullForm = t1Form?.matches?.map { match ->
        TeamFormMatchesInfo(
            team1 = TeamFormInfo(
                teamName = match.a?.name ?: "",
                teamScore ="${match.a?.runs ?: 0} - ${match.a?.wickets ?: 0}",
                teamOvers = match.a?.overs ?: "0.0",
                teamLogo = match.a?.logo ?: "",
                won = match.currentTeamWon ?: false,
                lost = match.currentTeamLost ?: false,
                shortName = match.a?.shortName
            ),
            team2 = TeamFormInfo(
                teamName = match.b?.name ?: "",
                teamScore ="${match.b?.runs ?: 0} - ${match.b?.wickets ?: 0}",
                teamOvers = match.b?.overs ?: "0.0",
                teamLogo = match.b?.logo ?: "",
                won = match.currentTeamWon ?: false,
                lost = match.currentTeamLost ?: false,
                shortName = match.b?.shortName
            ),
            isWinner = if (match.winningTeam == "a") match.a?.name == t1Summary.teamName else match.b?.name == t1Summary.teamName ,
            date = (match.timestamp?.formatIsoTimestamp() ?: "23 Jul 2024").formatIsoTimestamp() ?: "23 Jul 2024",
            matchRound = match.season?.name ?: "2nd ODI"
        )
    }

    // Unlike team a's list, both rows show the short name as teamName. The isWinner check is
    // mirrored: any winningTeam other than "b" checks side a against team b's name.
    val t2FullForm = t2Form?.matches?.map { match ->
        TeamFormMatchesInfo(
            team1 = TeamFormInfo(
                teamName = match.a?.shortName ?: "",
                teamScore = "${match.a?.runs ?: 0} - ${match.a?.wickets ?: 0}",
                teamOvers = match.a?.overs ?: "0.0",
                teamLogo = match.a?.logo ?: "",
                won = match.currentTeamWon ?: false,
                lost = match.currentTeamLost ?: false,
                shortName = match.a?.shortName
            ),
            team2 = TeamFormInfo(
                teamName = match.b?.shortName ?: "",
                teamScore = "${match.b?.runs ?: 0} - ${match.b?.wickets ?: 0}",
                teamOvers = match.b?.overs ?: "0.0",
                teamLogo = match.b?.logo ?: "",
                won = match.currentTeamWon ?: false,
                lost = match.currentTeamLost ?: false,
                shortName = match.b?.shortName
            ),
            isWinner = if (match.winningTeam == "b") match.b?.name == t2Summary.teamName else match.a?.name == t2Summary.teamName ,
            date = match.timestamp?.formatIsoTimestamp() ?: "23 Jul 2024",
            matchRound = match.season?.name ?: "2nd ODI"
        )
    }

    // Head-to-head follows the same switch as team form, so toggling to venue can hide the
    // head-to-head section when venue has no data.
    val h2hMatches = if (isOverall) result?.headToHead?.overall else result?.headToHead?.venue

    // These rows leave won and lost at their defaults, and isWinner is true only when side a won.
    val h2hForm = h2hMatches?.matches?.map { match ->
        TeamFormMatchesInfo(
            team1 = TeamFormInfo(
                teamName = match.a?.name ?: "",
                teamScore = "${match.a?.runs ?: 0} - ${match.a?.wickets ?: 0}",
                teamOvers = match.a?.overs ?: "0.0",
                teamLogo = match.a?.logo ?: ""
            ),
            team2 = TeamFormInfo(
                teamName = match.b?.name ?: "",
                teamScore = "${match.b?.runs ?: 0} - ${match.b?.wickets ?: 0}",
                teamOvers = match.b?.overs ?: "0.0",
                teamLogo = match.b?.logo ?: ""
            ),
            isWinner = "a" == match.winningTeam,
            date = match.timestamp?.formatIsoTimestamp() ?: "23 Jul 2024",
            matchRound = match.season?.name ?: "2nd ODI"
        )
    }

    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The current-series block is always shown and ignores the switch.
        ThisSeriesHTH(null, result?.currentSeries, result = result)
        Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
        // The head-to-head section is shown only when head-to-head matches are present.
        if (h2hForm != null) {
            // This gets the full result rather than h2hForm; h2hForm only decides whether the
            // section appears.
            HeadToHead(null, result = result, navController = navController, seriesKey = seriesKey, seriesName = seriesName)
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label and the switch share a row, with SpaceBetween pushing the switch to the
            // far edge.
            InfoLabel(teamForm, lastTenMatches)
            MultipleSwitch(
                switchesList,
                selectedSwitch,
                onSelected = { selectedSwitch = it },
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

        // The section is skipped only when the matches list is null; an empty list still renders
        // the summary.
        if (t1FullForm != null) {
            TeamFullForm(
                t1Summary,
                t1FullForm,
                false,
                "a",
                navController,
                seriesKey,
                seriesName,
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        if (t2FullForm != null) {
            TeamFullForm(
                t2Summary,
                t2FullForm,
                false,
                "b",
                navController,
                seriesKey,
                seriesName,
            )
        }
    }
}
