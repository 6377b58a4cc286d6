package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.match_info.CurrentSeries
import com.calsarel.cricradio.data.di.dto.match_info.Result
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Header of the "this series" section: the format switch and both teams' series figures.
@Composable
fun ThisSeriesHTH(
    matchesPlayed: String,
    series: CurrentSeries?,
    result: Result?
) {
    val format: String = result?.format ?: ""
    val thisSeries = stringResource(R.string.this_series)
    // These labels must match the strings in the format effect and the run-rate lookups exactly,
    // or a switch shows "0".
    val switches = mutableListOf("Test", "ODI", "T20 I")
    // Starts at "Test" and keeps the user's choice across recompositions; the first frame shows
    // "Test" even for an ODI or T20 match.
    val selectedButton = remember { mutableStateOf("Test") }
    // Preselect the switch matching the match's own format
    LaunchedEffect(format) {
        if (format.lowercase() == "t20") {
            selectedButton.value = "T20 I"
        }
        if (format.lowercase() == "odi") {
            selectedButton.value = "ODI"
        }
        if (format.lowercase() == "test") {
            selectedButton.value = "Test"
        }
    }
    val matchInfo = if (selectedButton.value == "Overall")
        result?.form?.overall else
        result?.form?.venue
    val teamAOverall = matchInfo?.a
    val teamBOverall = matchInfo?.b
    val teamA = TeamSummary(
        teamName = result?.teams?.a?.shortName ?: "",
        teamLogo = result?.teams?.a?.logo ?: "",
        teamWinPercent = teamAOverall?.winPercentage?.formatToDecimalPlaces() ?: "",
        teamWin = teamAOverall?.won ?: "",
        teamLoss = teamAOverall?.lost ?: "",
        teamDraw = teamAOverall?.nr ?: ""
    )
    val teamB = TeamSummary(
        teamName = result?.teams?.b?.shortName ?: "",
        teamLogo = result?.teams?.b?.logo ?: "",
        teamWinPercent = teamBOverall?.winPercentage?.formatToDecimalPlaces() ?: "",
        teamWin = teamBOverall?.won ?: "",
        teamLoss = teamBOverall?.lost ?: "",
        teamDraw = teamBOverall?.nr ?: ""
    )
    // Both teams' figures come from the same selected format.
    val teamARunRate = when (selectedButton.value) {
        "T20 I" -> series?.a?.t20
        "Test" -> series?.a?.test
        "ODI" -> series?.a?.oneDay
        else -> "0"
    }
    val teamBRunRate = when (selectedButton.value) {
        "T20 I" -> series?.b?.t20
        "Test" -> series?.b?.test
        "ODI" -> series?.b?.oneDay
        else -> "0"
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            InfoLabel(
                label = thisSeries
            )
            MultipleSwitch(switches, selectedButton.value) {
                selectedButton.value = it
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // A format with no figure for a team shows "0" rather than an empty score.
        TeamsHeaderHTH(
            teamName = teamA.teamName,
            teamLogo = teamA.teamLogo,
            teamScore = teamARunRate ?: "0",
            opponentName = teamB.teamName,
            opponentLogo = teamB.teamLogo,
            opponentScore = teamBRunRate ?: "0",
            matchesPlayed = matchesPlayed
        )
    }
}
