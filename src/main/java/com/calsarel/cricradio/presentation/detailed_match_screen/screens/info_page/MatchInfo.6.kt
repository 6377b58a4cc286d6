package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import com.calsarel.cricradio.common.Screen
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/*
 * Expandable team form card: a team header with an expand toggle, summary figures,
 * and the list of recent matches that appears when the card is opened.
 */
@Composable
fun TeamFullForm(
    teamSummary: TeamSummary,
    teamMatches: List<TeamFormMatchesInfo>,
    expanded : Boolean = false,
    team : String,
    navController: NavController,
    seriesKey: String,
    seriesName : String
) {
    // The flag is seeded from `expanded` only on first composition, since remember has no key.
    // Later changes to that parameter do not open or close a card that is already shown; only the
    // arrow tap does.
    var isExpanded by remember { mutableStateOf(expanded) }

    // Color definitions
    val onSurface = MaterialTheme.colorScheme.onSurface
    val ember400 = primary400
    val ember700 = primary700
    val background = MaterialTheme.colorScheme.background

    // DarkGray at 30% opacity lets the card background show through the header band.
    val darkGray = Color.DarkGray.copy(alpha = 0.3f)

    // The opacity steps are 80% for the icon tint, 20% for the outer dividers and border, and 10%
    // for the dividers between rows.
    val onSurface80 = onSurface.copy(alpha = 0.8f)
    val onSurface20 = onSurface.copy(alpha = 0.2f)
    val onSurface10 = onSurface.copy(alpha = 0.1f)

    val name = teamSummary.teamName
    val logo = teamSummary.teamLogo

    // The arrow turns from 0 to 180 degrees, so it points up while the card is open and down while
    // it is closed.
    val angle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "expanding team $name"
    )

    val cornerRadius = MaterialTheme.size.small
    val shape = RoundedCornerShape(cornerRadius)

    // The accent border marks the open state; a faint outline is used when closed.
    val borderStroke = BorderStroke(1.dp, if(isExpanded) ember700 else onSurface20)

    val interactionSource = remember { MutableInteractionSource() }

    // Reusable text style for "See All Fixtures" text
    val seeFixturesStyle = TextStyle(
        color = ember400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Clipping comes before border and background so both follow the rounded corners.
    // animateContentSize smooths the height change when the match list appears or disappears.
    Column(
        modifier = Modifier
            .clip(shape)
            .border(borderStroke , shape)
            .background(background)
            .animateContentSize(),

    ) {

        // Header Row with team name/logo and expand/collapse icon
        Row(
            modifier = Modifier
                .background(darkGray)
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.small
                ),

            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Team name & logo composable
            TeamNameLogo(teamName = name, teamLogo = logo)

            // The clip comes before clickable, so the tap feedback stays inside the circle around
            // the rotated arrow.
            Icon(
                imageVector = Icons.Sharp.KeyboardArrowDown,
                contentDescription = "Expand team $name info.",
                modifier = Modifier
                    .size(MaterialTheme.size.smallIconSize)
                    .rotate(angle)
                    .clip(CircleShape)
                    .clickable { isExpanded = !isExpanded },
                tint = onSurface80
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = onSurface20
        )
        // Summary row with Win %, Won, Lost and NR
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.medSmall
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Win %
            SummaryRowItem(
                label = "Win",
                value = "${formatToDecimalPlaces(teamSummary.winPercentage,"%.1f")}%",
                color = percentageColor(teamSummary.winPercentage)
            )

            SummaryRowItem(label = "Won", value = teamSummary.won)
            SummaryRowItem(label = "Lost", value = teamSummary.lost)
            SummaryRowItem(label = "NR", value = teamSummary.nr)

            // With SpaceBetween, this fixed-width blank is a fifth item. It keeps the NR figure
            // from sitting at the right edge, roughly under the header arrow.
            Spacer(modifier = Modifier.width(MaterialTheme.size.medium))
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = onSurface20
        )

        //Expandable Matches List with AnimatedVisibility for smooth transition
        AnimatedVisibility(visible = isExpanded,) {
            Column {
                teamMatches.forEachIndexed { index, match ->
                    TeamsMatchRow(teamFormMatch = match, team = team)
                    // Dividers go only between rows, never after the last one, because the accent
                    // divider below closes the list. With an empty list, only that divider and the
                    // fixtures link show.
                    if (index != teamMatches.lastIndex)
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(
                                    start = MaterialTheme.spacing.medSmall,
                                    top = MaterialTheme.spacing.default,
                                    end = MaterialTheme.spacing.medSmall,
                                )
                                .fillMaxWidth(),
                            color = onSurface10
                        )
                }
                // This divider is drawn even when there are no matches, so the link is always set
                // apart from the summary.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = ember700
                )
                // See all fixtures text to navigate to detailed series screen
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = MaterialTheme.spacing.small,
                            vertical = MaterialTheme.spacing.medSmall
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The remembered interaction source with a null indication gives this link no
                    // ripple, unlike the arrow.
                    Text(
                        text = "See All Fixtures >",
                        modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // The series key and name go to the series screen as they are;
                                // nothing here checks that they are non-empty.
                                navController.navigate(Screen.SeriesMatch(seriesKey,seriesName))
                            },
                        style = seeFixturesStyle
                    )
                }
            }
        }
    }
}
