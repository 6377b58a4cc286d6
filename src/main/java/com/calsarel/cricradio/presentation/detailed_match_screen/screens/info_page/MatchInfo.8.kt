package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.domin.utils.extension_functions.initials
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Team score item: a column with the team logo and name, and a row
// with the score and overs.
@Composable
fun TeamsMatchScoreItem(
    isFlipped: Boolean = false,
    match: TeamFormInfo,
    modifier: Modifier
) {
    val theme = MaterialTheme.colorScheme
    val labelSmall = MaterialTheme.typography.labelSmall
    val labelMedium = MaterialTheme.typography.labelMedium

    val onSurface60 = theme.onSurface.copy(alpha = 0.5f)
    val onSurface30 = theme.onSurface.copy(alpha = 0.3f)

    val scoreSubTitleStyle = TextStyle(
        color = onSurface60,
        fontSize = labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // isFlipped only moves the column's children to the end edge; the score row below still
    // arranges from Start.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = if (isFlipped) Alignment.End else Alignment.Start,
        modifier = Modifier
            .padding(vertical = MaterialTheme.spacing.extraSmall)
            .fillMaxHeight()
            .then(modifier)
    ) {
        // A null shortName falls back to the uppercased initials of teamName; an empty shortName
        // is not null and is shown as is.
        val teamName = match.shortName ?: match.teamName.initials().uppercase()
        TeamNameLogo(
            teamName,
            match.logo,
            true,
            isFlipped
        )
        Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = match.score,
                style = scoreSubTitleStyle,
                modifier = Modifier
                    .padding(top = 1.dp)
            )
            Spacer(Modifier.width(MaterialTheme.spacing.small))
            // Overs use the score style but are dimmer (alpha 0.3 against 0.5), smaller and normal
            // weight.
            Text(
                text = match.overs,
                style = scoreSubTitleStyle.copy(
                    color = onSurface30,
                    fontSize = labelSmall.fontSize,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
