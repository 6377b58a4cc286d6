/*
 * Shows a match's batting partnerships as Compose UI: one row per partnership, with a wicket
 * badge, both batters' runs and balls, and two mirrored bars. The first TeamPartnershipsCard keeps
 * the collapse state and the team/inning filter, and turns the filter into a code such as "a_1".
 * TeamPartnershipHeader passes that code to TeamPartnershipViewModel, fetching only while
 * expanded, and hands any returned list to TeamPartnershipFields. The second TeamPartnershipsCard
 * overload takes a ready list and draws the same PartnershipFieldItem rows inside a gradient card.
 * Each row scales its bars by a maxRuns that the caller computes, and the two callers compute it
 * differently.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.darkGray2
import com.calsarel.cricradio.presentation.team_partnership_data.Partnership
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Secondary500
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500

@Composable
fun TeamPartnershipsCard(
    teamA: String?,
    teamB: String?,
    matchKey: String,
    currentInning: String,
    currBattingTeam: String,
    currentTeamInning: String,
    scrollState: ScrollState,
    isTestFormat: Boolean = false,
    isSuperOver: Boolean = false,
    isGrey: Boolean = false
) {
    // Starts collapsed, so nothing is fetched until the user first expands the card; the header's
    // fetch effect and the scroll effect below are both keyed on this flag.
    var isCollapsed by remember { mutableStateOf(true) }
    // Whether the partnership team/inning modal is open, and the filter it edits
    var openPartnershipTeamSwitch by remember { mutableStateOf(false) }
    // These three are seeded once from the parameters; remember has no keys, so later changes to
    // currentInning, currBattingTeam or currentTeamInning do not reset a selection already made.
    var selectedInning by remember { mutableStateOf(currentInning) }
    var selectedPartnershipTeam by remember { mutableStateOf(currBattingTeam) }
    // The seeded value only lasts until the first run of the effect below, which overwrites it
    // with a derived code.
    var selectedPartnershipInning by remember { mutableStateOf(currentTeamInning) }
    // Derive the partnership inning code when team or inning selection changes
    LaunchedEffect(selectedPartnershipTeam, selectedInning) {
        // Only the exact text "1st Inn" counts as the first innings; any other value, including an
        // empty string, selects the later-innings code.
        val isFirstInn = selectedInning == "1st Inn"
        // The team is matched against teamA alone, so teamB or any other name selects the "b"
        // codes; if teamA is null this is always false.
        val isBat = selectedPartnershipTeam == teamA
        // In a super over the later innings maps to _3 instead of _2; for example, teamB with "2nd
        // Inn" gives "b_3" in a super over and "b_2" otherwise. isTestFormat plays no part here.
        val okInningCode = if (isSuperOver) {
            when {
                isBat -> if (isFirstInn) "a_1" else "a_3"
                else -> if (isFirstInn) "b_1" else "b_3"
            }
        } else {
            when {
                isBat -> if (isFirstInn) "a_1" else "a_2"
                else  -> if (isFirstInn) "b_1" else "b_2"
            }
        }
        // Writing this state restarts the header's fetch effect, which is keyed on it, so a new
        // filter choice reloads data while the card is expanded.
        selectedPartnershipInning = okInningCode
    }
    // ── Partnership team modal ──
    PartnershipModalSheet(
        openPartnershipTeamSwitch         = openPartnershipTeamSwitch,
        teamA        = teamA,
        teamB       = teamB,
        selectedPartnershipTeam   = selectedPartnershipTeam,
        selectedInning = selectedInning,
        onTeamChange = { selectedPartnershipTeam = it },
        onInningChange   = { selectedInning = it },
        onDismiss          = { openPartnershipTeamSwitch = false },
        isTestFormat        = isTestFormat,
        isSuperOver        = isSuperOver
    )
    // Runs on every toggle. After expanding, it waits 200 ms before reading maxValue, giving the
    // newly visible rows time to add their height, then scrolls to the bottom. Collapsing leaves
    // the scroll position as it is.
    LaunchedEffect(isCollapsed) {
        delay(200)
        if (!isCollapsed) scrollState.animateScrollTo(scrollState.maxValue)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── Header ──
        TeamPartnershipHeader(
            isCollapsed = isCollapsed,
            matchKey = matchKey,
            selectedPartnershipInning = selectedPartnershipInning,
            isGrey = isGrey,
            onCollapsed = { isCollapsed = !isCollapsed },
            onSettingsClicked = {
                openPartnershipTeamSwitch = true
            }
        )
    }
}

/**
 * Draws the title row with the filter and collapse buttons, and also owns the data loading: it
 * asks the Hilt-provided view model for partnerships and renders the list that comes back.
 */
@Composable
fun TeamPartnershipHeader(
    isCollapsed : Boolean,
    matchKey : String,
    selectedPartnershipInning: String,
    isGrey: Boolean,
    onCollapsed: () -> Unit,
    onSettingsClicked: () -> Unit,
    viewModel: TeamPartnershipViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so emissions stop while the lifecycle is below started
    // and each new response recomposes this header.
    val teamPartnershipState by viewModel.response.collectAsStateWithLifecycle()
    // While the response has no data this stays null and no rows are composed at all.
    val partnerships = teamPartnershipState.data?.partnerships

    // Partnership data is only loaded while the card is expanded
    LaunchedEffect(isCollapsed, selectedPartnershipInning) {
        // Collapsing does not clear loaded data, since the rows are only hidden. Each expand
        // changes the key, so it requests the current inning code again.
        if (!isCollapsed) {
            viewModel.getTeamPartnershipData(matchKey, selectedPartnershipInning)
        }
    }

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // Turns the drop-down arrow from 0 to -180 degrees when expanding, and back when collapsing,
    // animated between the two.
    val iconAngel by animateFloatAsState(targetValue = if (isCollapsed) 0f else -180f, label = "")

    val borderShape = RoundedCornerShape(8.dp)
    val clipShape = RoundedCornerShape(8.dp)
    // The translucent grey fill and border are only applied when isGrey is true; otherwise the row
    // is transparent and has no border.
    val greyBackground = Color.DarkGray.copy(alpha = 0.3f)
    val borderColor = Color.DarkGray.copy(alpha = 0.4f)
    val borderModifier = Modifier.border(BorderStroke(1.dp, borderColor), borderShape)

    Column {
        // Order matters here: the bottom padding sits outside the clipped, filled shape, and the
        // vertical padding sits inside it.
        Row(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.default)
                .fillMaxWidth()
                .clip(clipShape)
                .background(if (!isGrey) Color.Transparent else greyBackground, clipShape)
                .then(if (isGrey) borderModifier else Modifier)
                .padding(vertical = MaterialTheme.spacing.extraSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.team_partnerships),
                modifier = Modifier.padding(start = MaterialTheme.spacing.small),
                style = textStyle
            )
            Row(
                modifier = Modifier.padding(
                    end = if (isGrey) MaterialTheme.spacing.extraSmall else MaterialTheme.spacing.default
                ),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While collapsed, the filter button is disabled and its icon is tinted
                // transparent, so it still takes up its slot in the row but cannot be seen or
                // tapped.
                IconButton(
                    onClick = { onSettingsClicked() },
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize),
                    enabled = !isCollapsed
                ) {
                    Icon(
                        painter = painterResource(R.drawable.filter_ios_icon),
                        contentDescription = null,
                        tint = if (isCollapsed) Color.Transparent else MaterialTheme.colorScheme.onSurface
                    )
                }
                // The card flips isCollapsed in this callback, and that drives both the fetch
                // effect and the arrow rotation.
                IconButton(
                    onClick = onCollapsed,
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize1)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.drop_down_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(iconAngel)
                            .size(MaterialTheme.size.mediumIconSize1),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        // Composed even while collapsed; TeamPartnershipFields hides itself, so its show and hide
        // animations can run.
        partnerships?.let {
            TeamPartnershipFields(it, isCollapsed)
        }
    }
}

@Composable
fun TeamPartnershipFields(
    partnerships: List<Partnership>,
    isCollapsed: Boolean
) {
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    // Largest runs value of either batter, used to scale every row
    val maxRuns = maxOf(
        partnerships.maxOfOrNull { it?.playerARuns?.toFloatOrNull() ?: 0f } ?: 1f,
        partnerships.maxOfOrNull { it?.playerBRuns?.toFloatOrNull() ?: 0f } ?: 1f
    )
    // Shown only when the list has items and the card is expanded; height animates in and out.
    // Missing or non-numeric runs count as 0 in maxRuns above, and an empty list gives 1.
    AnimatedVisibility(
        visible = partnerships.isNotEmpty() && !isCollapsed,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // animateContentSize smooths height changes when a refetch returns a list of a different
        // length.
        Column(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.small)
                .fillMaxWidth()
                .clip(shape)
                .background(darkGray2, shape)
                .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), shape)
                .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.medium)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every row gets the same maxRuns, so bars compare across rows. For example, with
            // batter-A runs 40 and 12 and batter-B runs 25 and 60, maxRuns is 60, and a 30-run
            // batter fills half of their side.
            partnerships.forEachIndexed { i, partnership ->
                PartnershipFieldItem(
                    partnership,
                    i,
                    maxRuns,
                    i == partnerships.size - 1
                )
            }
        }
    }
}

/**
 * Stateless variant: it draws a list the caller has already loaded, with no fetch, collapse or
 * filter, under a header that names the innings.
 */
@Composable
fun TeamPartnershipsCard(
    innings: String,
    players: PlayingOrderPlayerNames?,
    partnerships: List<Partnership>
) {
    // Despite its name, this sums both batters' runs over every partnership, so bars here are
    // relative to the total. For example, partnerships of 30+20 and 10+5 give 65, and a 30-run
    // batter fills about 0.46 of their side.
    val largestPartnership = partnerships.sumOf { (it.playerARuns?.toIntOrNull() ?: 0) + (it.playerBRuns?.toIntOrNull() ?: 0) }

    // The container is transparent so the gradient drawn by the inner Box shows through the card's
    // rounded shape.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.spacing.mediumCard),
        colors =
            CardDefaults.cardColors(
                containerColor = Color.Transparent,
            ),
    ) {
        // The horizontal gradient runs from background to surfaceVariant and back to background,
        // so the middle of the card is tinted.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        brush =
                            Brush.linearGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.background,
                            MaterialTheme.colorScheme.surfaceVariant,
                            MaterialTheme.colorScheme.background
                        ),
                            ),
                    ),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.medium),
            ) {
                PartnershipsHeader(innings)

                // index + 1 == size marks only the final row, which is drawn without a divider.
                partnerships.forEachIndexed { index, partnership ->
                    PartnershipFieldItem(
                        partnership = partnership,
                        index = index,
                        maxRuns = largestPartnership.toFloat(),
                        isLast = (index + 1) == partnerships.size,
                    )
                }
            }
        }
    }
}

// One partnership row: a ball badge beside the player run stats and a progress bar,
// followed by a divider unless it is the last item.
@Composable
fun PartnershipFieldItem(
    partnership: Partnership?,
    index: Int,
    maxRuns: Float,
    isLast: Boolean,
) {
    // Missing or non-numeric runs default to 1 here, whereas the list-level maxRuns treats them as
    // 0.
    val playerARuns = partnership?.playerARuns?.toFloatOrNull() ?: 1f
    val playerBRuns = partnership?.playerBRuns?.toFloatOrNull() ?: 1f

    // Each side's bar fraction is that batter's runs divided by maxRuns; for example, 45 runs with
    // maxRuns 60 gives 0.75.
    val playerWidthFractionA = playerARuns.div(maxRuns).minus(0f)

    val playerWidthFractionB = playerBRuns.div(maxRuns).minus(0f)

    // Only an explicit true counts as dismissed; a null partnership or a null flag is treated as
    // unbroken, so the asterisk is shown.
    val isDismissed = partnership?.dismissed == true

    Box {
        Column {
            // The badge and the stats share the row in a 1:9 ratio by weight.
            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    PartnershipBallBadge(index)
                }
                Row(modifier = Modifier.weight(9f)) {
                    Column {
                        PartnershipFieldStatsRow(
                            partnership = partnership,
                            isDismissed = isDismissed,
                        )

                        PartnershipPlayerStateProgressBar(
                            firstProgress = playerWidthFractionA,
                            secondProgress = playerWidthFractionB,
                        )
                    }
                }
            }
            if (!isLast) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = MaterialTheme.spacing.medium),
                    color = Color.DarkGray.copy(alpha = 0.2f),
                )
            }
        }
    }
}

// Stats row of a partnership: the two players with their runs and balls, and the
// combined score in the middle, with an asterisk when the partnership is not dismissed.
@Composable
fun PartnershipFieldStatsRow(
    partnership: Partnership? = null,
    isDismissed: Boolean = true,
) {
    // Every hyphen is removed from the runs text, so "-45" is shown as "45". The parameter
    // defaults (no partnership, dismissed) show zeros and no asterisk.
    val totalRuns = partnership?.runs?.replace("-", "") ?: "0"
    val totalBalls = partnership?.balls ?: "0"
    // Missing names become empty strings, and missing runs and balls show as "0".
    val playerA = partnership?.playerA ?: ""
    val playerARuns = partnership?.playerARuns ?: "0"
    val playerABalls = partnership?.playerABalls ?: "0"
    val playerB = partnership?.playerB ?: ""
    val playerBRuns = partnership?.playerBRuns ?: "0"
    val playerBBalls = partnership?.playerBBalls ?: "0"

    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Weights of 2, 1.4 and 2 keep the combined score centred between the two batters' blocks.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.CenterStart
        ) {
            // Batter A is aligned to the start and marked as the first batter, which gives the
            // name the primary color.
            PartnershipPlayerInfo(
                playerA.trim(),
                playerABalls,
                playerARuns,
                true,
                style,
                Alignment.Start
            )
        }
        Row(
            modifier = Modifier.weight(1.4f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // translationY shifts only the drawn text 8 pixels down; the layout slot and the
            // bottom alignment of the row are not affected.
            Text(
                text = "$totalRuns ($totalBalls)",
                modifier = Modifier.graphicsLayer { translationY = 8f },
                style = style.copy(
                    fontSize = MaterialTheme.typography.bodySmall.fontSize, textAlign = TextAlign.Center
                )
            )
            // The asterisk marks a partnership that is still going and is drawn in the primary
            // color at a slightly larger size.
            if (!isDismissed) {
                Text(
                    text = "*",
                    style = style.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.CenterEnd
        ) {
            PartnershipPlayerInfo(
                playerB.trim(),
                playerBBalls,
                playerBRuns,
                false,
                style,
                Alignment.End
            )
        }
    }
}

// Draws one batsman's name with his runs and balls faced.
@Composable
fun PartnershipPlayerInfo(
    name: String,
    balls: String,
    runs: String,
    isFirst: Boolean,
    labelStyle: TextStyle,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    // The first batsman of the pair is highlighted with the primary color
    val nameColor = if (isFirst) MaterialTheme.colorScheme.primary else Secondary500
    val nameStyle = TextStyle(
        color = nameColor,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = ManropeFontFamily
    )
    // Balls faced are shown in a smaller size at 60% opacity, so they read as secondary to the
    // runs.
    val ballsStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = ManropeFontFamily
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
        horizontalAlignment = horizontalAlignment,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The name is passed through truncateTo(18) and is also limited to a single line.
        Text(
            text = name.truncateTo(18),
            modifier = Modifier.padding(end = 0.dp),
            maxLines = 1,
            style = nameStyle
        )
        // Runs use the style passed in by the caller, and balls use the dimmer ballsStyle set
        // above.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "$runs ", style = labelStyle)
            Text(text = "($balls)", style = ballsStyle)
        }
    }
}

/**
 * Part of the team partnerships card: the two-sided progress bar for a partnership's
 * player states and the ball badge that labels a wicket in sequence.
 */
@Composable
fun PartnershipPlayerStateProgressBar(firstProgress: Float, secondProgress: Float) {
    // Both bars take equal weight, so each batter gets half the width regardless of the values.
    Row(
        modifier = Modifier
            .padding(top = MaterialTheme.spacing.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.Top
    ) {
        // Rotated so the first bar fills from the centre outwards
        LinearProgressIndicator(
            progress = { firstProgress },
            modifier = Modifier
                .weight(1f)
                .rotate(180f)
                .height(MaterialTheme.size.small),
            color = primary500,
            trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
            strokeCap = StrokeCap.Round
        )

        // Not rotated, so this bar fills from the centre towards the right edge, mirroring the
        // first.
        LinearProgressIndicator(
            progress = { secondProgress },
            modifier = Modifier
                .weight(1f)
                .height(MaterialTheme.size.small),
            color = secondary500,
            trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Labels a row by its position, so index 0 shows "W1" and index 2 shows "W3".
 */
@Composable
fun PartnershipBallBadge(index: Int) {
    Box(
        modifier = Modifier
            .size(MaterialTheme.size.mediumIconSize)
            .clip(CircleShape)
            .background(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "W${index + 1}",
            modifier = Modifier,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodySmall.fontSize
            )
        )
    }
}

class PlayingOrderPlayerNames

/**
 * Shows the team_partnerships string followed by the innings text in parentheses.
 */
@Composable
fun PartnershipsHeader(innings: String) {
    Text(
        text = stringResource(R.string.team_partnerships) + " ($innings)",
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily
        ),
        modifier = Modifier.padding(bottom = MaterialTheme.spacing.medium)
    )
}
