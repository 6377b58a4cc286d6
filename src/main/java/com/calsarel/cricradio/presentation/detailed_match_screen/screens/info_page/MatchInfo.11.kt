package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.match_info.Result
import com.calsarel.cricradio.domin.utils.extension_functions.formatTimestamp
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary700

@Composable
fun HeadToHead(
    matchesPlayed: String?,
    matchInfo: Result?,
    navController: NavController,
    seriesKey :String,
    seriesName :String,
) {
    val isTeamHeaderExpanded = remember { mutableStateOf(false) }
    val lastTenMatches = stringResource(id = R.string.last_ten_matches)
    val hth = stringResource(id = R.string.hth)
    // The tab choice is kept as the label text, so comparisons use string equality against the
    // first entry. Any value other than "Overall" falls through to the venue data.
    val switchesList = mutableListOf("Overall", "Venue")
    val selectedTabMatchInfo = remember {
        mutableStateOf(switchesList[0])
    }
    val fontStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Rotates the arrow icon from 0 to 180 degrees so it points up while expanded.
    val infiniteTransition = animateFloatAsState(
        targetValue = if (isTeamHeaderExpanded.value) 180f else 0f, label = ""
    )

    val defaultBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val matchInfoScreenBg = MaterialTheme.colorScheme.background
    val shape = RoundedCornerShape(MaterialTheme.size.small)

    // The border switches to the accent colour only while the details are open.
    val strokeBorder = BorderStroke(
        1.dp,
        if (isTeamHeaderExpanded.value) primary700 else defaultBorderColor
    )
    // The selected tab drives both the form summary here and the head-to-head list below, so the
    // two always show the same scope.
    val inningsSummary = if (selectedTabMatchInfo.value == switchesList[0]) {
        matchInfo?.form?.overall
    } else {
        matchInfo?.form?.venue
    }


    // Form entry a pairs with teams.a and b with teams.b. Missing counts become empty strings
    // rather than zero.
    val teamsWinPercent = inningsSummary?.a
    val teamsmatchSummary = inningsSummary?.b
    val teamA = TeamSummary(
        matchInfo?.teams?.a?.shortName ?: "",
        matchInfo?.teams?.a?.logo ?: "",
        teamsWinPercent?.winPercentage.formatToDecimalPlaces("%.1f"),
        teamsWinPercent?.won ?: "", teamsWinPercent?.lost ?: "",
        teamsWinPercent?.nr ?: ""
    )

    val teamB = TeamSummary(
        matchInfo?.teams?.b?.shortName ?: "",
        matchInfo?.teams?.b?.logo ?: "",
        teamsmatchSummary?.winPercentage.formatToDecimalPlaces("%.1f"),
        teamsmatchSummary?.won ?: "", teamsmatchSummary?.lost ?: "",
        teamsmatchSummary?.nr ?: ""
    )

    val headToHeadResultsObj = if (selectedTabMatchInfo.value == switchesList[0]) {
        matchInfo?.headToHead?.overall
    } else {
        matchInfo?.headToHead?.venue
    }
    // Missing runs and wickets show as 0 and missing overs as "0.0", so a row with no score reads
    // "0 - 0" in "0.0" overs. A side is the winner only when its name equals winningTeam.
    val headToHeadResults = headToHeadResultsObj?.matches?.map {
        TeamFormMatchesInfo(
            teamA = TeamFormInfo(
                it.a?.name ?: "",
                "${it.a?.runs ?: 0} - ${it.a?.wickets ?: 0}",
                it.a?.overs ?: "0.0",
                it.a?.logo ?: "",
                isWinner = it.winningTeam == it.a?.name,
                shortName = it.a?.shortName
            ),
            teamB = TeamFormInfo(
                it.b?.name ?: "",
                "${it.b?.runs ?: 0} - ${it.b?.wickets ?: 0}",
                it.b?.overs ?: "0.0",
                it.b?.logo ?: "",
                isWinner = it.winningTeam == it.b?.name,
                shortName = it.b?.shortName
            ),
            isTeamAWin = it.a?.name == it.winningTeam,
            date = it.timestamp?.toLongOrNull()?.formatTimestamp(true) ?: "23 Jul 2024",
            seriesName = it.season?.name ?: "2nd ODI"
        )
    } ?: listOf()

    // This one source is shared by both clickable areas. Both pass a null indication, so neither
    // shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            InfoLabel(hth, lastTenMatches)
            MultipleSwitch(switchesList, selectedTabMatchInfo.value) {
                selectedTabMatchInfo.value = it
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // Clipping comes before the border and background so both follow the rounded shape.
        // animateContentSize lets the card's height ease as the match list shows or hides.
        Column(
            modifier = Modifier
                .clip(shape)
                .border(strokeBorder, shape)
                .background(matchInfoScreenBg)
                .animateContentSize()
        ) {
            // The win counts here come from the head-to-head record and default to "0". They are
            // separate from the form win percentages built above.
            TeamsHeaderHTH(
                teamA.teamName,
                teamA.teamLogo,
                headToHeadResultsObj?.a?.won ?: "0",
                teamB.teamName,
                teamB.teamLogo,
                headToHeadResultsObj?.b?.won ?: "0",
                matchesPlayed,
                false
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = defaultBorderColor
            )

            AnimatedVisibility(
                visible = isTeamHeaderExpanded.value
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default)
                ) {
                    headToHeadResults.forEachIndexed { index, teamFormMatchesInfo ->
                        val isLastIndex = (index + 1) == headToHeadResults.size
                        // Team A is checked first, so it is reported if both sides are flagged.
                        // When neither is flagged, the row reads "No Result".
                        val isWin = when (true) {
                            teamFormMatchesInfo.teamA.isWinner -> teamFormMatchesInfo.teamA
                            teamFormMatchesInfo.teamB.isWinner -> teamFormMatchesInfo.teamB
                            else -> null
                        }
                        // The message is looked up by the same index because headToHeadResults
                        // maps that matches list in order. The text after the first "by" is
                        // trimmed and cut to 30 characters, so "X won by 5 wickets" gives "5
                        // wickets". Without "by", the whole message is kept.
                        TeamsMatchesHTH(teamFormMatchesInfo,

                            teamFormMatchesInfo.seriesName,

                            if (isWin == null) "No Result" else "${isWin.shortName} WON",

                            (headToHeadResultsObj?.matches?.getOrNull(index)?.msgs?.result?.substringAfter("by")?.trim() ?: "").truncateTo(
                                30))
                        if (!isLastIndex)
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(
                                        start = MaterialTheme.spacing.medSmall,
                                        top = MaterialTheme.spacing.default,
                                        end = MaterialTheme.spacing.medSmall
                                    )
                                    .fillMaxWidth(),
                                color = defaultBorderColor.copy(alpha = 0.05f)
                            )
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = primary700
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.medSmall)
                .fillMaxWidth()

        ) {
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        isTeamHeaderExpanded.value = !isTeamHeaderExpanded.value
                    }
                    .align(if (isTeamHeaderExpanded.value) Alignment.CenterStart else Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = if (isTeamHeaderExpanded.value) "Hide Details" else "See Details",
                    style = fontStyle
                )
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))

                Icon(
                    imageVector = Icons.Sharp.KeyboardArrowDown,
                    contentDescription = "See more head to head",
                    modifier = Modifier
                        .size(MaterialTheme.size.smallestIconSize)
                        .rotate(infiniteTransition.value),
                    tint = primary400
                )

            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalArrangement = Arrangement.Center
            ) {
                // Fade-in waits 500 ms so the link appears after the card has expanded. Fade-out
                // starts at once.
                AnimatedVisibility(
                    visible = isTeamHeaderExpanded.value,
                    enter = fadeIn(tween(delayMillis = 500)),
                    exit = fadeOut()
                ) {
                    Text(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            seeAllFixtures(navController, seriesKey, seriesName)
                        },
                        text = "See All Fixtures >",
                        style = fontStyle.copy(color = if (isTeamHeaderExpanded.value) primary400 else Color.Transparent)
                    )
                }

            }
        }
    }


}
