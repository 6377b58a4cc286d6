package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.getSize
import com.calsarel.cricradio.presentation.common.ui.theme.getSpacing

// Squad section: onClick receives "a" for the first team row and "b" for the second.
@Composable
fun SquadTeams(
    teamA: String, teamALogo: String, teamB: String, teamBLogo: String, onClick: (String) -> Unit
) {

    Column(
        modifier = Modifier
            .padding(horizontal = getSpacing(MaterialTheme).medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        InfoLabel(stringResource(id = R.string.squad))
        Spacer(modifier = Modifier.height(getSpacing(MaterialTheme).medSmall))
        // The key depends only on row position, not on the team name.
        SquadTeamRow(name = teamA, logo = teamALogo) {
            onClick.invoke("a")
        }

        Spacer(modifier = Modifier.height(getSpacing(MaterialTheme).small))

        SquadTeamRow(name = teamB, logo = teamBLogo) {
            onClick.invoke("b")
        }
    }

}


/**
 * Row with the team name and logo and a forward arrow. highlight switches to a fixed dark fill
 * with an invisible border; SquadTeams never sets it, so its rows always use the theme background.
 */
@Composable
fun SquadTeamRow(
    name: String,
    logo: String,
    highlight: Boolean = false,
    onClicked: () -> Unit
) {

    // Modifier order matters: clip comes first so the fill and border stay inside the rounded
    // shape, and clickable comes after padding, so taps register only in the inner content area,
    // not the padded margin. indication = null gives no press feedback, and the remembered
    // interaction source survives recomposition.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(getSize(MaterialTheme).small))
            .background(
                if (highlight) Color(0xFF1A1C1E) else MaterialTheme.colorScheme.background,
                RoundedCornerShape(getSize(MaterialTheme).small)
            )
            .border(
                1.dp, color = if (highlight) Color.Transparent else {
                    // The faint 20% outline is drawn only on the non-highlighted row.
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2F)
                }, RoundedCornerShape(getSize(MaterialTheme).small)
            )
            .fillMaxWidth()
            .padding(
                horizontal = getSpacing(MaterialTheme).medium, vertical = getSpacing(
                    MaterialTheme
                ).medSmall
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClicked
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamNameLogo(name = name, logo = logo)

        // AutoMirrored flips the arrow in right-to-left layouts, and the description includes the
        // team name so screen readers can tell the two rows apart.
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowForwardIos,
            contentDescription = "see $name team full info",
            modifier = Modifier
                .size(getSize(MaterialTheme).smallestIconSize)
                .clip(CircleShape),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5F)
        )
    }
}
