package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.match_info.A
import com.calsarel.cricradio.data.di.dto.match_info.Comparison
import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Team comparison card: a switch between overall and venue statistics, the two team
// headers and a height-limited list of comparison rows.
@Composable
fun TeamComparison(
    comparisonData: Comparison?,
    nameA: String,
    logoA: String,
    nameB: String,
    logoB: String
) {
    val title = stringResource(R.string.team_comparison)
    // These strings are both the switch labels and the keys tested below, so renaming one changes
    // which statistics are shown.
    val switchesList = mutableListOf("Overall", "Venue")
    // The state survives recomposition and starts on "Overall". It must match an entry of
    // switchesList exactly, because the check below compares the strings.
    var selectedSwitch by remember { mutableStateOf("Overall") }
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val backgroundColor = MaterialTheme.colorScheme.background
    val headerColor = Color.DarkGray.copy(alpha = 0.3f)
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val stroke = BorderStroke(1.dp, borderColor)
    // This is read from the current configuration, so the list cap follows rotation and resizing.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Any selection other than "Overall" shows the venue figures. If comparisonData is null, both
    // teams are null and every row shows "-".
    val overall = if (selectedSwitch == "Overall") comparisonData?.overall else comparisonData?.venue
    val teamA = overall?.a
    val teamB = overall?.b
    // Copies of both teams' stats with the win percentage rounded to one decimal place
    val comparison = ComparisonOverall(
        A(
            teamA?.ballFirstMatches,
            teamA?.ballFirstWins,
            teamA?.batFirstMatches,
            teamA?.batFirstWins,
            teamA?.battingFirst,
            teamA?.battingSecond,
            teamA?.highestChased,
            teamA?.lowestDefended,
            teamA?.played,
            teamA?.winPercentage?.formatToDecimalPlaces("%.1f")
        ),
        A(
            teamB?.ballFirstMatches,
            teamB?.ballFirstWins,
            teamB?.batFirstMatches,
            teamB?.batFirstWins,
            teamB?.battingFirst,
            teamB?.battingSecond,
            teamB?.highestChased,
            teamB?.lowestDefended,
            teamB?.played,
            teamB?.winPercentage.formatToDecimalPlaces("%.1f")
        )
    )

    Column(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            InfoLabel(title)
            // Setting the state recomposes this card, which picks the other statistics and
            // rebuilds the comparison copies.
            MultipleSwitch(switchesList, selectedSwitch, onSelected = { selectedSwitch = it })
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // Clipping comes before border and background so the fill stays inside the rounded
        // corners. animateContentSize smooths height changes when the switch swaps in different
        // row content.
        Column(
            modifier = Modifier
                .clip(shape)
                .fillMaxWidth()
                .border(stroke, shape)
                .background(backgroundColor)
                .animateContentSize()
        ) {
            Row(
                modifier = Modifier
                    .background(headerColor)
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.spacing.medSmall,
                        vertical = MaterialTheme.spacing.small
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamNameLogoMedium(nameA, logoA)
                TeamNameLogoMedium(nameB, logoB, reversed = true)
            }
            // A LazyColumn measured with unbounded height fails at layout. Capping it at one
            // screen height gives it a finite bound even inside a vertically scrolling parent.
            LazyColumn(modifier = Modifier.heightIn(max = screenHeight)) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.medSmall),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // "-" stands in when the team or the field is null, so the three columns
                        // stay aligned.
                        Text(text = comparison.a?.played ?: "-")
                        Text(text = "Matches Played")
                        Text(text = comparison.b?.played ?: "-")
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.medSmall),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = comparison.a?.winPercentage ?: "-")
                        Text(text = "Win %")
                        Text(text = comparison.b?.winPercentage ?: "-")
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.medSmall),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = comparison.a?.highestChased ?: "-")
                        Text(text = "Highest Chased")
                        Text(text = comparison.b?.highestChased ?: "-")
                    }
                }
            }
        }
    }
}
