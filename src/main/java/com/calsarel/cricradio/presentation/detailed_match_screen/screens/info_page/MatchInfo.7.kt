package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.GreyText

@Composable
fun SummaryRowItem(
    label: String,
    value: String,
    color: Color = primary400
) {
    // Label and value share this style, and only the value's colour is overridden. The label draws
    // onSurface at half alpha.
    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.5f),
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.labelMedium.fontSize
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The " : " suffix gives output such as "Format : T20".
        Text(
            text = "$label : ",
            style = style,

            )
        Text(
            text = "$value",
            style = style.copy(color = color),
        )
    }
}

@Composable
fun TeamsMatchRow(match: TeamFormMatchesInfo, team: String) {
    // The middle score item shows the result from the point of view of the selected team.
    val team = if (team == "a") match.teamA else match.teamB
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GreyText(match.season, padding = PaddingValues(top = 8.dp))
        // Padding comes before background, so the padded margin stays unpainted. IntrinsicSize.Min
        // sizes the row to its tallest child. Weights 1 : 1.5 : 1 split the width into about 29% :
        // 43% : 29%.
        Row(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.medSmall,
                    end = MaterialTheme.spacing.medSmall,
                    top = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.medSmall
                )
                .background(MaterialTheme.colorScheme.background)
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamsMatchScoreItem(
                false,
                match.teamA,
                modifier = Modifier.weight(1f),

                )
            MatchScoreItem(
                team.currentTeamWon,
                team.currentTeamLost,
                match.matchDate,
                modifier = Modifier.weight(1.5f)
            )
            TeamsMatchScoreItem(
                true,
                match.teamB,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
