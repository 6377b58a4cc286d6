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
    var isCollapsed by remember { mutableStateOf(true) }
    // Whether the partnership team/inning modal is open, and the filter it edits
    var openPartnershipTeamSwitch by remember { mutableStateOf(false) }
    // These are remembered without keys, so later changes to currentInning or currBattingTeam do
    // not reset the user's selection.
    var selectedInning by remember { mutableStateOf(currentInning) }
    var selectedPartnershipTeam by remember { mutableStateOf(currBattingTeam) }
    // The effect below overwrites this seed on first composition.
    var selectedPartnershipInning by remember { mutableStateOf(currentTeamInning) }
    // Derive the partnership inning code when team or inning selection changes
    LaunchedEffect(selectedPartnershipTeam, selectedInning) {
        // Any label other than exactly "1st Inn" counts as the second innings.
        val isFirstInn = selectedInning == "1st Inn"
        // Only a match with teamA gives an "a_" code. Any other selection, including a null teamA,
        // falls through to the "b_" codes.
        val isBat = selectedPartnershipTeam == teamA
        // Super-over second innings map to the "_3" codes, not "_2". With teamA selected and "2nd
        // Inn" this gives "a_3" in a super over and "a_2" otherwise.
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
        selectedPartnershipInning = okInningCode
    }
    // ── Partnership team modal ──
    PartnershipModalSheet(
        isOpen         = openPartnershipTeamSwitch,
        batTeam        = teamA,
        bowlTeam       = teamB,
        selectedTeam   = selectedPartnershipTeam,
        selectedInning = selectedInning,
        onTeamSelected = { selectedPartnershipTeam = it },
        onInningSelected   = { selectedInning = it },
        onDismiss          = { openPartnershipTeamSwitch = false },
        isTestMatch        = isTestFormat,
        isSuperOver        = isSuperOver
    )
    // The card starts collapsed, so nothing scrolls on first entry. Toggling again within 200 ms
    // cancels the pending scroll. maxValue is read after the delay.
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
            selectedPartnershipInningLabel = selectedPartnershipInning,
            isGrey = isGrey,
            onToggleCollapse = { isCollapsed = !isCollapsed },
            onFilterClicked = {
                openPartnershipTeamSwitch = true
            }
        )
    }
}
