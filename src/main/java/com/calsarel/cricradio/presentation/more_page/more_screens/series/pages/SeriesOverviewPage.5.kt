package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.domin.model.series_overview.TeamInfo
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamNameLogoMedium

@Composable
fun TeamsDisplay(modifier: Modifier = Modifier, teams: List<TeamInfo>) {

    // The caller's modifier goes to the grid, not to this Column, which always gets the series
    // padding.
    Column(
        modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list renders neither the heading nor the grid.
        if (teams.isNotEmpty()) {
            WhiteText(text = "Teams")
            VerticalSpacer(MaterialTheme.spacing.medSmall)

            // A lazy grid cannot be measured with an unbounded maximum height, so heightIn caps it
            // at 6400.dp and it still lays out inside a vertically scrolling parent.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier
                    .heightIn(max = 6400.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Teams are shown once per trimmed short name
                val uniqueTeams = teams
                    .distinctBy { it.teamShortName.trim() }

                // distinctBy keeps the first team for each trimmed short name, so that entry's
                // name and logo are the ones shown.
                items(uniqueTeams) { teamInfo ->
                    TeamNameDetailsMedium(
                        modifier = Modifier,
                        teamName = teamInfo.teamShortName,
                        teamLogo = teamInfo.teamLogo,
                        weight = 1f,
                        fontColor = Color.DarkGray
                    )
                }

            }
        }
    }
}

@Composable
fun TournamentWinner(winner: TeamInfo) {
    val contentColor = Color.DarkGray.copy(alpha = 0.3f)
    val cardShape = RoundedCornerShape(MaterialTheme.size.small)
    Column(
        modifier = Modifier
            .padding(seriesHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WhiteText(text = "Tournament Winner")

        VerticalSpacer(MaterialTheme.spacing.medium)
        // Clip comes before background so the fill follows the rounded corners, and padding comes
        // after so it sits inside the coloured card.
        Row(
            modifier = Modifier
                .clip(cardShape)
                .background(contentColor)
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medLarge, vertical = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamNameLogoMedium(
                teamName = winner.teamName,
                teamLogo = winner.teamLogo,
                weight = 1.2f
            )
        }
    }
}
