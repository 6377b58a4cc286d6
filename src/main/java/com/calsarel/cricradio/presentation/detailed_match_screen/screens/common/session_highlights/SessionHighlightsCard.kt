/*
 * Renders a collapsible session highlights card for a match screen: a title row with a filter
 * button and a rotating drop-down arrow, a table of session rows from SessionHighlightViewModel,
 * and a bottom sheet for choosing which team and inning to show. SessionHighlightsCard owns the
 * selection state and turns the chosen team and inning into a short code such as a_1 or b_2. It
 * passes that code to the header, which asks the view model to refresh for it. The sheet receives
 * the MutableState holders themselves, so its writes flow back through the card's effect and on to
 * a new refresh. The column titles and the table rows share the same 1:2:2:2:2 weights, so their
 * cells line up.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import kotlinx.coroutines.delay
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The card starts collapsed. isGrey only changes the title row's look, isSuperOver switches the
 * set of inning codes, and isTestFormat is only forwarded to the sheet content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionHighlightsCard(
    scrollState: ScrollState,
    teamA: String,
    teamB: String,
    isGrey: Boolean = false,
    isSuperOver: Boolean = false,
    currentInning: String,
    currBattingTeam: String,
    currentTeamInning: String,
    isTestFormat: Boolean
) {
    // Uses plain remember, so the collapsed flag resets if the card leaves composition. The
    // sheet's open flag below uses rememberSaveable and so also survives configuration changes.
    val isCollapsed = remember { mutableStateOf(true) }
    val openHighlightTeamSwitchState = rememberSaveable { mutableStateOf(false) }
    var openHighlightTeamSwitch by openHighlightTeamSwitchState
    val initialUserInning: String = currentInning
    // The initial values are read only on first composition. Later changes to currentInning,
    // currBattingTeam or currentTeamInning do not reset these selections.
    val selectedInningState = remember { mutableStateOf(initialUserInning) }
    var selectedInning by selectedInningState
    val initialHighlightTeam = currBattingTeam
    val selectedHighlightTeamState = remember { mutableStateOf(initialHighlightTeam) }
    var selectedHighlightTeam by selectedHighlightTeamState
    val initialHighlightInning = currentTeamInning
    val selectedHighlightInningState = remember { mutableStateOf(initialHighlightInning) }
    var selectedHighlightInning by selectedHighlightInningState
    // Runs on first composition and again whenever the team or inning selection changes, so the
    // currentTeamInning start value is replaced at once by the computed code. Only the exact text
    // 1st Inn counts as first innings, and any team other than teamA maps to b. Example: teamB
    // with 2nd Inn gives b_2, or b_3 in a super over, while teamA with 1st Inn gives a_1 either
    // way.
    LaunchedEffect(selectedHighlightTeam, selectedInning) {
        val is1stInn = selectedInning == "1st Inn"
        selectedHighlightInning = if (isSuperOver) when {
            selectedHighlightTeam == teamA&& !is1stInn -> "a_3"
            selectedHighlightTeam == teamA && is1stInn -> "a_1"
            is1stInn -> "b_1"
            else -> "b_3"
        } else when {
            selectedHighlightTeam == teamA && !is1stInn -> "a_2"
            selectedHighlightTeam == teamA && is1stInn -> "a_1"
            is1stInn -> "b_1"
            else -> "b_2"
        }
    }
    // Keyed on the collapsed flag, so a quick second tap cancels a pending scroll. After 200 ms,
    // expanding scrolls the outer scroll state to its end to bring the opened table into view;
    // collapsing does nothing.
    LaunchedEffect(isCollapsed.value) {
        delay(200)
        if (!isCollapsed.value)
            scrollState.animateScrollTo(scrollState.maxValue)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header receives only the computed code, not the team or inning, and uses it to drive
        // the view model refresh.
        SessionHighlightsHeader(
            isCollapsed = isCollapsed.value,
            selectedHighlightInning = selectedHighlightInning,
            onCollapsed = {
                isCollapsed.value = !isCollapsed.value
            },
            onSettingsClicked = {
                openHighlightTeamSwitch = true
            },
            isGrey = isGrey
        )
    }
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-open state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val labelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // The sheet stays in composition only while the flag is true. Dismissing clears the flag, and
    // the sheet content gets the same holder, so it can read or clear the flag as well.
    AnimatedVisibility(
        visible = openHighlightTeamSwitch,
    ) {
        // Passing WindowInsets.ime pads the sheet by the on-screen keyboard's insets.
        ModalBottomSheet(
            onDismissRequest = {
                openHighlightTeamSwitch = false
            },
            sheetState = bottomSheetState,
            windowInsets = WindowInsets.ime
        ) {
            // The selection holders are shared, so a team or inning picked here triggers the
            // inning-code effect above, which in turn changes what the header loads.
            SessionHighlightsSheetContent(
                labelStyle = labelStyle,
                isTestFormat = isTestFormat,
                teamA = teamA,
                teamB = teamB,
                openHighlightTeamSwitch = openHighlightTeamSwitchState,
                isSuperOver = isSuperOver,
                selectedInning = selectedInningState,
                selectedHighlightTeam = selectedHighlightTeamState,
                selectedHighlightInning = selectedHighlightInningState
            )
        }
    }
}

/**
 * Draws the title row and, once the view model has a non-null result, the animated table beneath
 * it. Before a result arrives, only the title row shows.
 */
@Composable
fun SessionHighlightsHeader(
    isCollapsed: Boolean,
    selectedHighlightInning: String?,
    onCollapsed: () -> Unit,
    onSettingsClicked: () -> Unit,
    isGrey: Boolean,
    viewModel: SessionHighlightViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // current value is read once per recomposition.
    val state = viewModel.response.collectAsStateWithLifecycle().value
    val data = state.sessionHighlightsData

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Animates the arrow from 0 to -180 degrees, so it points the other way while the card is
    // expanded.
    val iconAngel by animateFloatAsState(
        targetValue = if (isCollapsed) 0f else -180f,
        label = ""
    )

    val cellShape = RoundedCornerShape(MaterialTheme.size.small)
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)

    // Reruns whenever the code changes and asks the view model for that inning's data. The Unit
    // key adds nothing beyond the run on entry, and a null code skips the request.
    LaunchedEffect(Unit, selectedHighlightInning) {
        if (selectedHighlightInning != null) viewModel.refresh(selectedHighlightInning)
    }
    val cardShape = RoundedCornerShape(8.dp)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Scorecard Header ("Session Highlight" text with drop-down icon) -->
        Row(
            modifier = Modifier.padding(vertical = MaterialTheme.spacing.default)
                .fillMaxWidth()
                .clip(cardShape)
                .background(if (!isGrey) Color.Transparent else Color.DarkGray.copy(0.3f), cardShape)
                .then(
                    if (isGrey)
                        Modifier.border(BorderStroke(1.dp, Color.DarkGray.copy(0.4f)), cellShape)
                    else Modifier
                ).padding(vertical = MaterialTheme.spacing.extraSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(start = MaterialTheme.spacing.small),
                text = stringResource(R.string.session_highlights),
                style = textStyle
            )
            // The grey style uses a smaller end padding than the transparent one.
            Row (
                modifier = Modifier.padding(end = if(isGrey) MaterialTheme.spacing.extraSmall else MaterialTheme.spacing.default),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ){
                // While collapsed, the filter button stays in the layout but is disabled and drawn
                // transparent. This keeps the arrow in the same place in both states.
                IconButton(
                    onClick = onSettingsClicked,
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize),
                    enabled = !isCollapsed
                ) {
                    Icon(
                        painter = painterResource(R.drawable.filter_ios_icon),
                        contentDescription = null,
                        tint = if(!isCollapsed) MaterialTheme.colorScheme.onSurface else Color.Transparent
                    )
                }
                IconButton(
                    onClick = onCollapsed,
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize1)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.drop_down_icon),
                        contentDescription = null,
                        modifier = Modifier.rotate(iconAngel).size(MaterialTheme.size.mediumIconSize1),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        // Scorecard Table Header --->
        data?.responseData?.result?.let { it ->
            AnimatedVisibility(
                visible = !isCollapsed,
            ) {
                // Column --->
                Column(
                    modifier = Modifier
                        .clip(cellShape)
                        .border(Dp.Hairline, borderColor, cellShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Table Header --->
                    SessionHighlightsHeader(isEmpty = it.isEmpty())
                    // Table Fields --->
                    SessionHighlightFields(it)
                }
            }
        }
    }
}
/**
 * Shares the header's name but is chosen by its isEmpty parameter. It draws the column titles only
 * when the table has rows, so an empty result leaves just the bordered outline from the caller.
 */
@Composable
fun SessionHighlightsHeader(isEmpty : Boolean = false) {
    val cornerSize = MaterialTheme.size.small
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // Bottom corners stay small when the table has no rows
    val headerShape = RoundedCornerShape(
        topStart = cornerSize,
        topEnd = cornerSize,
        bottomStart = if (isEmpty) cornerSize else MaterialTheme.size.default,
        bottomEnd = if (isEmpty) cornerSize else MaterialTheme.size.default
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    if(!isEmpty) Row(
        modifier = Modifier.padding(top = MaterialTheme.spacing.small).fillMaxWidth()
            .clip(headerShape)
            .border(Dp.Hairline, borderColor, headerShape)
            .background(Color.DarkGray.copy(0.4f))
            .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weights of 1 and 2, Over takes 1/9 of the width and each other column takes 2/9.
        // SessionHighlightField uses the same weights, so titles sit above their values.
        Text(
            text = "Over",
            modifier = Modifier.weight(1f),
            style = textStyle
        )
        Text(
            text = "Runs Start",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
        Text(
            text = "Runs H/L",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
        Text(
            text = "Pass/Wkt ",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
        Text(
            text = "Pass/Odds",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
    }
}

/**
 * Adds one row per session, in list order. An empty list adds nothing.
 */
@Composable
fun SessionHighlightFields(sessions : List<SessionData>) {
    // Column --->
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sessions.forEach {
            SessionHighlightField(it)
        }
    }
}
/**
 * Draws one table row. The over, start and pass/wicket cells show a dash when their value is null.
 */
@Composable
fun SessionHighlightField(sessionData : SessionData) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.8f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    Row(
        modifier = Modifier.fillMaxWidth()
            .border(Dp.Hairline, borderColor).padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = sessionData.over ?: "-",
            modifier = Modifier.weight(1f),
            style = textStyle
        )
        Text(
            text = sessionData.start ?: "-",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
        // Joins high and low with a slash, so a high of 48 and a low of 44 show as 48/44.
        Text(
            text = "${sessionData.high}/${sessionData.low}",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
        Text(
            text = sessionData.passWicket ?: "-",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
        // Shows only the back value of passOdds, or a dash when passOdds or its back value is
        // null.
        Text(
            text = sessionData.passOdds?.back ?: "-",
            modifier = Modifier.weight(2f),
            style = textStyle
        )
    }
}
