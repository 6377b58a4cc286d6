package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.graph.FinalMatchResult
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Header of the probability graph screen: the back button and index dropdown, the session,
// innings and favourite team rates, the team body values, the match dropdown and the message line.
@Composable
private fun ChartInfo(
    modifier: Modifier,
    data: GraphDisplayData?,
    result: FinalMatchResult?,
    selectedTeam: String?,
    isTestFormat: Boolean,
    teamsPair: TeamsPair,
    onIndexSelected: (Int) -> Unit,
    onTeamSelected: (String, Boolean) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // With null data every header value falls back to a placeholder, so the screen draws zeroed
    // rates and scores instead of hiding the header.
    val sessionOver: String = data?.sessionOver ?: ("0")
    val sessionLay: String = data?.sessionLay ?: "0"
    val sessionBack: String = data?.sessionBack ?: "0"
    val inningLay: String = data?.inningLay ?: "0"
    val inningBack: String = data?.inningBack ?: "0"
    val favTeamShortName: String = data?.favTeamShortName ?: ("Fav Team")
    val favLay: String = data?.favLay ?: "0"
    val favBack: String = data?.favBack ?: "0"
    val target: String? = data?.target
    // Placeholder time shown until data arrives.
    val time: String = data?.time ?: "12:00:00 AM"
    val outcome: String = data?.outcome ?: ""
    val batsman: String? = data?.batsman
    val wicketName: String = data?.wicketName ?: ""
    val crr: String? = data?.crr
    val rrr: String? = data?.rrr
    // RRR shows only when it is non-blank and not the literal "0"; a value such as "0.0" still
    // shows.
    val rrrPresent = !rrr.isNullOrBlank() && rrr != "0"

    val currentTeam = data?.currentTeam
    val teamShortName: String? = currentTeam?.teamShortName
    val score: String = currentTeam?.score ?: ("0/0 (0.0)")
    val firstTeam = result?.firstTeam
    val teamShortName1 = firstTeam?.teamShortName ?: ("1st Team")
    val score1: String = firstTeam?.score ?: ("0/0 (0.0)")
    val secondTeam = result?.secondTeam
    val teamShortName2 = secondTeam?.teamShortName ?: ("2nd Team")
    val score2: String = secondTeam?.score ?: ("0/0 (0.0)")
    val reqRunsStr: String? = data?.reqRunsStr

    // Backticks are needed because break is a Kotlin keyword.
    val breakText: String? = data?.`break`
    val isBreak = !breakText.isNullOrBlank()
    // Used only when isBreak is true, so the text "null break" never reaches the screen. Example:
    // "Lunch" gives "Lunch break".
    val breakLabel = "$breakText break"



    // Used only for the required-runs text.
    val descriptionStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Test format gives five entries, other formats give three, and "Match" is always at index 0.
    // Example: teams "IND" and "AUS" in a Test give "Match", "IND 1st Inn", "AUS 1st Inn", "IND
    // 2nd Inn", "AUS 2nd Inn".
    val fName = teamsPair.firstTeam
    val sName = teamsPair.secondTeam
    val list: MutableList<String> = if (isTestFormat) {
        mutableListOf("Match", "$fName 1st Inn", "$sName 1st Inn", "$fName 2nd Inn", "$sName 2nd Inn")
    } else {
        mutableListOf("Match", fName, sName)
    }



    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {



        Row(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.small)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty content description gives the back icon no spoken label.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = "",
                    modifier = Modifier
                        .size(MaterialTheme.size.smallIconSize)
                        .clickable(onClick = onNavigateBack),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                // selectedIndex is fixed at 1, so this header always reads "Probability". Only
                // indices 0 and 1 are forwarded; any other index is ignored.
                HeaderDropdownBox(
                    selectedIndex = 1,
                ) { result ->
                    when(result) {
                        0 -> { onIndexSelected(0) }
                        1 -> {onIndexSelected(1) }
                        else -> {}
                    }
                }
            }



            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // sessionOver falls back to "0" when data is null, so this block hides only when
                // the data itself carries a blank value. Otherwise it shows "0 Ov:" with zero
                // rates.
                AnimatedVisibility(
                    visible = !sessionOver.isBlank()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AnalyticsHeaderData("$sessionOver Ov:", sessionBack, sessionLay)
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                    }
                }
                // Both rates must be non-blank. Null data still shows the block, because each rate
                // falls back to "0".
                AnimatedVisibility(
                    visible = !inningBack.isBlank() && !inningLay.isBlank()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AnalyticsHeaderData(stringResource(R.string.inn_runs), inningBack, inningLay)
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                    }
                }
                // The "Fav Team" fallback keeps this block visible when data is null; only a blank
                // name from the data hides it.
                AnimatedVisibility(
                    visible = !favTeamShortName.isBlank()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AnalyticsHeaderDataLayBack(favTeamShortName, favLay, favBack)
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.smallest))
                    }
                }

            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AnalyticsBodyData(teamShortName1, score1)
                    // The flag is true only when a non-blank target will be drawn right after this
                    // entry.
                    AnalyticsBodyData(teamShortName2, score2, !target.isNullOrBlank())
                    // A null target drops the block from composition without any transition, while
                    // a blank target hides it through the animation.
                    if (target != null) {
                        AnimatedVisibility(!target.isBlank()) {
                            AnalyticsBodyData(stringResource(R.string.target), target, false)
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AnimatedVisibility(rrrPresent) {
                        AnalyticsBodyData(stringResource(R.string.rrr_label), rrr ?: "0")
                    }
                    // Visibility depends only on the null check, and the animation is always given
                    // true, so the block appears and disappears with no transition.
                    if (crr != null) {
                        AnimatedVisibility(true) {
                            AnalyticsBodyData(stringResource(R.string.crr), crr)
                        }
                    }
                    if (teamShortName != null) {
                        // A null team name hides the current score entirely, even though the score
                        // itself falls back to "0/0 (0.0)".
                        AnalyticsBodyData(teamShortName, score, !reqRunsStr.isNullOrBlank())
                    }
                    // The flag passed to the score above uses the same condition, so the score and
                    // this text switch together.
                    AnimatedVisibility(!reqRunsStr.isNullOrBlank()) {
                        Text(
                            modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall),
                            text = reqRunsStr ?: "",
                            maxLines = 1,
                            style = descriptionStyle,
                        )
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null selection shows "Match", the same text as the first list entry.
                ListMatchDropdownBox(
                    selectedTeam ?: "Match",
                    list
                ) { result, inning ->
                    onTeamSelected(result, inning == "2nd Inn")
                }
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // During a break the outcome slot is emptied and the batsman slot carries the break label
        // instead, so the label sits next to the bat icon.
        MessageAndTime(if (isBreak) "" else outcome, if (isBreak) breakLabel else batsman, wicketName, time, isBreak)
    }
}

@Composable
fun HeaderDropdownBox(
    selectedIndex: Int,
    onIndexSelected: (Int) -> Unit,
) {
    // "Index" at position 0 is never offered as a menu item, but it is still shown as the label
    // when selectedIndex is 0.
    val list: MutableList<String> = mutableListOf("Index", "Probability")
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.large)
                .clickable { expanded = true }
                .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.extraSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = list.getOrElse(selectedIndex) { "Select a team" },
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontFamily = manropeFontFamily,
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall)
            )
            Icon(
                modifier = Modifier.size(MaterialTheme.spacing.small),
                imageVector = Icons.Rounded.ArrowDropDown,
                contentDescription = "Dropdown Icon",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
        ) {
            // Index 0 is skipped, so the menu lists only the entries from index 1 on.
            list.forEachIndexed { index, option ->

                if (index != 0) {
                    DropdownMenuItem(
                        text = {
                            Text(option, style = MaterialTheme.typography.labelMedium)
                        },
                        onClick = {
                            onIndexSelected(index)

                            expanded = false
                        }
                    )

                }
            }
        }
    }
}

@Composable
fun ListMatchDropdownBox(
    selected: String,
    options: List<String>,
    onSelected: (String, String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    var expanded1 by remember { mutableStateOf(false) }
    var expanded2 by remember { mutableStateOf(false) }
    var list  by remember { mutableStateOf(listOf<String>()) }
    Box {

        DropdownMenu(
            expanded = expanded2,
            onDismissRequest = { expanded2 =  false },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
        ) {
            list.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option, style = MaterialTheme.typography.labelMedium) },
                    onClick = {
                        onSelected(options[0], option)
                        expanded2 = false
                    }
                )
            }
        }

        DropdownMenu(
            expanded = expanded1,
            onDismissRequest = { expanded1 = false },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
        ) {
            DropdownMenuItem(
                text = { Text(if(expanded2) "-  ${options[0]}" else "+  ${options[0]}", style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    expanded2 = !expanded2
                }
            )
            list = listOf(options[1], options[2])
            DropdownMenuItem(
                text = { Text(if(expanded2) "-  ${options[1]}" else "+  ${options[1]}", style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    expanded2 = !expanded2
                }
            )
            list = listOf(options[3], options[4])
            DropdownMenuItem(
                text = { Text(if(expanded2) "-  ${options[2]}" else "+  ${options[2]}", style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    expanded2 = !expanded2
                }
            )
            DropdownMenuItem(
                text = { Text(options[3], style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    onSelected(options[3], "1st Inn")
                }
            )
            DropdownMenuItem(
                text = { Text(options[4], style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    onSelected(options[4], "1st Inn")
                }
            )

            DropdownMenuItem(
                text = { Text(options[5], style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    onSelected(options[5], "2nd Inn")
                }
            )
            DropdownMenuItem(
                text = { Text(options[6], style = MaterialTheme.typography.labelMedium) },
                onClick = {
                    onSelected(options[6], "2nd Inn")
                }
            )
        }

        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.large)
                .clickable {
                    // Both flags are set together on each tap of the selector.
                    expanded = true
                    expanded1 = true
                }
                .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.extraSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                selected,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontFamily = manropeFontFamily,
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall)
            )
            Icon(
                modifier = Modifier.size(MaterialTheme.spacing.small),
                imageVector = Icons.Rounded.ArrowDropDown,
                contentDescription = "Dropdown Icon",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Composable
private fun MessageAndTime(
    outcome: String,
    batsman: String?,
    wicketName: String,
    time: String,
    isBreak: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = if (isBreak) Arrangement.Center else Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = outcome,
                modifier = Modifier.padding(end = MaterialTheme.spacing.default),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFontFamily,
                ),
            )
            Text(
                text = batsman ?: "",
                modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.bodySmall.fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = manropeFontFamily,
                ),
            )
            // The bat icon is drawn even when the batsman text is empty or a break label fills
            // that slot.
            Icon(
                modifier = Modifier.size(MaterialTheme.size.smallestIconSize),
                painter = painterResource(R.drawable.ic_bat),
                contentDescription = " ",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // The wicket line needs both no break and a non-blank name.
        if (!isBreak && wicketName.isNotBlank()) {
            Text(
                text = wicketName,
                modifier = Modifier.padding(end = MaterialTheme.spacing.extraSmall),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = manropeFontFamily,
                ),
            )
            Icon(
                modifier = Modifier.size(MaterialTheme.size.smallestIconSize),
                imageVector = Icons.Rounded.Info,
                contentDescription = " ",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // The time is hidden during a break, so only the break label and bat icon remain in the
        // centred row.
        if (!isBreak) {
            Text(
                text = time,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelSmall.fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = manropeFontFamily,
                ),
            )
        }
    }
}
