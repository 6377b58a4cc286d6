package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.series_overview.RecentMatch
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverView
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamFormInfo
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamsMatchScoreItem

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun SeriesOverviewPage(seriesOverView: SeriesOverView) {
    val squadContainerWidth = LocalWindowInfo.current.containerSize.width
    // Integer math with the spacing subtracted once, not per item. For example, a width of 1080
    // and a medium spacing of 16 give 270 - 48/4 = 258.
    val squadItemWidth = (squadContainerWidth / 4) - (MaterialTheme.spacing.medium.value.toInt() * 3) / 4


    // An empty list drops the whole section, heading and trailing spacer included.
    if (seriesOverView.recentMatchesList.isNotEmpty()) {
        NormalHeading(text = stringResource(id = R.string.recent_matches))
        VerticalSpacer(height = MaterialTheme.spacing.smaller)

        seriesOverView.recentMatchesList.forEachIndexed() { index, recentMatches ->
            RecentMatch(recentMatches, index == seriesOverView.recentMatchesList.size - 1)

            // Spacers go only between matches; the last match also gets isLast, so it draws no
            // divider.
            if (index != seriesOverView.recentMatchesList.size - 1) {
                VerticalSpacer(height = MaterialTheme.spacing.smaller)
            }
        }

        VerticalSpacer(height = MaterialTheme.spacing.medium)
    }


    // With no squad players, neither the heading nor the fixed-height grid is laid out.
    if (seriesOverView.squadPlayersList.isNotEmpty()) {
        NormalHeading(text = stringResource(id = R.string.squads))
        VerticalSpacer(height = MaterialTheme.spacing.smaller)


        LazyHorizontalGrid(
            rows = GridCells.Adaptive(squadItemWidth.dp),
            modifier = Modifier.height(((squadItemWidth * 2) + MaterialTheme.spacing.smaller.value.toInt()).dp),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smaller)
        ) {
            items(seriesOverView.squadPlayersList) { squadPlayer ->
                SquadPlayer(squadPlayer)
            }
        }
    }
}

// One recent match: both teams' scores with the result and venue/date between them,
// followed by a divider unless it is the last item.
@Composable
fun RecentMatch(match: RecentMatch, isLast: Boolean) {
    val firstTeamInfo = TeamFormInfo(
        teamName = match.firstTeam.teamName,
        teamShortName = match.firstTeam.teamName,
        teamLogo = match.firstTeam.teamLogo,
        score = match.firstTeam.score,
        overs = match.firstTeam.overs
    )
    val secondTeamInfo = TeamFormInfo(
        teamName = match.secondTeam.teamName,
        teamShortName = match.secondTeam.teamName,
        teamLogo = match.secondTeam.teamLogo,
        score = match.secondTeam.score,
        overs = match.secondTeam.overs
    )

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both team items take weight 1f. The Row measures the unweighted centre column first,
            // and the two teams split the remaining width equally.
            TeamsMatchScoreItem(teamFormInfo = firstTeamInfo, modifier = Modifier.weight(1f))

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LightBlueText(text = match.message)
                VerticalSpacer(height = MaterialTheme.spacing.extraSmall)
                GreyText(text = "${match.relatedName}, ${match.date}")
            }

            TeamsMatchScoreItem(true, secondTeamInfo, Modifier.weight(1f))
        }

        // The gaps around the divider differ: small above it and smallest below it.
        if (!isLast) {
            VerticalSpacer(height = MaterialTheme.spacing.small)
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f))
            VerticalSpacer(height = MaterialTheme.spacing.smallest)
        }
    }
}
