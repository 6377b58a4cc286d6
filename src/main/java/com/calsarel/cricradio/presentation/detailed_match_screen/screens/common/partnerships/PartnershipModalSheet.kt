/*
 * Bottom sheet for choosing whose partnerships to show: a team and, where the format has more than
 * one, an inning. It keeps no selection of its own. The current team and inning come in from the
 * caller and go straight to the switch, and choices leave only through onTeamChange,
 * onInningChange and onDismiss. The format flags decide which switch appears. Every team choice
 * ends in onDismiss, so the caller has to clear openPartnershipTeamSwitch there for the sheet to
 * leave the screen.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.inning_switch.SuperOverSwitch
import com.calsarel.cricradio.presentation.common.inning_switch.TestMatchSwitch
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

// Modal sheet that lets the user pick the team and inning whose partnerships are shown.
@Composable
fun PartnershipModalSheet(
    teamA: String?,
    teamB: String?,
    selectedPartnershipTeam: String,
    selectedInning: String,
    openPartnershipTeamSwitch: Boolean,
    onTeamChange: (String) -> Unit,
    onInningChange: (String) -> Unit,
    isTestFormat: Boolean,
    isSuperOver: Boolean,
    onDismiss: () -> Unit
) {
    // The flag is read through a delegate from remembered state, so a value written to it would
    // survive recomposition; the insets choice below reads it on every pass.
    val edgeToEdgeEnabledFlag by remember { mutableStateOf(false) }
    // edgeToEdgeEnabledFlag is never set anywhere here, so it stays false and the sheet always
    // takes BottomSheetDefaults.windowInsets rather than zero insets.
    val windowInsets = if (edgeToEdgeEnabledFlag) {
        WindowInsets(0)
    } else {
        BottomSheetDefaults.windowInsets
    }
    // The sheet opens fully expanded with no half-height stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Built on every recomposition from the current theme, so it follows theme changes without
    // being remembered.
    val commonStyleLabelMedium = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // The sheet exists only while openPartnershipTeamSwitch is true; the remembered sheet state
    // above lives outside this branch.
    if (openPartnershipTeamSwitch) {
        // Swiping the sheet away or tapping outside it calls onDismiss. The sheet does not hide
        // itself, so it stays composed until the caller turns openPartnershipTeamSwitch off.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = modalSheetState,
            windowInsets = windowInsets
        ) {

            // The title is the string resource followed by a colon, in the base label style with
            // onSurface at 80 percent alpha.
            Text(
                stringResource(R.string.team_partnerships) + ":",
                style = commonStyleLabelMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface.copy(0.8f)
                ),
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.medium,
                    bottom = MaterialTheme.spacing.medSmall
                )
            )

            // Test format is checked first, so a match flagged as both test and super over gets
            // the test switch.
            if (isTestFormat) {
                // Null team names are passed on as empty strings. Picking an inning keeps the
                // sheet open so the team can still be chosen; picking a team closes it.
                TestMatchSwitch(
                    firstTeam = teamA ?: "",
                    secondTeam = teamB ?: "",
                    selectedInning = selectedInning,
                    selectedTeam = selectedPartnershipTeam,
                    onInningChange = { onInningChange(it) },
                    onTeamChange = {
                        onTeamChange(it)
                        onDismiss()
                    }
                )
            } else {
                // Reached only when isTestFormat is false, so here isSuperOver alone chooses
                // between the inning-aware SuperOverSwitch and the plain two-way PagesSwitch.
                if (isSuperOver) {
                    // Same behaviour as the test switch: only a team choice dismisses the sheet.
                    SuperOverSwitch(
                        firstTeam = teamA ?: "",
                        secondTeam = teamB ?: "",
                        selectedInning = selectedInning,
                        selectedTeam = selectedPartnershipTeam,
                        onInningChange = { onInningChange(it) },
                        onTeamChange = {
                            onTeamChange(it)
                            onDismiss()
                        }
                    )
                } else {
                    // Outside test and super-over matches, picking a team also picks its inning.
                    PagesSwitch(
                        firstSwitch = teamA ?: "",
                        secondSwitch = teamB ?: "",
                        selectedSwitch = selectedPartnershipTeam,
                        onSwitchChange = {
                            onTeamChange(it)
                            onInningChange(it)
                            onDismiss()
                        }
                    )
                }
            }

            // Fixed 64 dp gap below the switch at the foot of the sheet.
            Spacer(Modifier.height(64.dp))
        }
    }
}
