/*
 * Renders the session highlights picker inside a column: a dimmed label, one of three switches
 * chosen by match format, then bottom spacing. Test matches get TestMatchSwitch, super overs get
 * SuperOverSwitch, and other formats get a two-way PagesSwitch between the teams. Each switch
 * reads its current selection from the MutableState holders passed in and writes back through the
 * callback classes, which also set openHighlightTeamSwitch to false, so any pick closes the
 * switch. The caller owns all the state; this function only reads and writes it.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.inning_switch.SuperOverSwitch
import com.calsarel.cricradio.presentation.common.inning_switch.TestMatchSwitch
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

@Composable
internal fun ColumnScope.SessionHighlightsSheetContent(
  labelStyle: TextStyle,
  isTestFormat: Boolean,
  teamA: String,
  teamB: String,
  openHighlightTeamSwitch: MutableState<Boolean>,
  isSuperOver: Boolean,
  selectedInning: MutableState<String>,
  selectedHighlightTeam: MutableState<String>,
  selectedHighlightInning: MutableState<String>,
) {
  // The colon is appended in code after the localized title.
  val label: String = stringResource(R.string.session_highlights) + ":"
  // Keeps the caller's label style but tints it with the theme's onSurface color at 80% opacity.
  val style: TextStyle = labelStyle.copy(
    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
  )
  Text(
    text = label,
    modifier = Modifier.padding(
      start = MaterialTheme.spacing.medium,
      bottom = MaterialTheme.spacing.medSmall,
    ),
    style = style,
  )
  // isTestFormat is checked before isSuperOver, so a test match gets the test switch even when
  // isSuperOver is true.
  if (isTestFormat) {
    // Reading the values during composition means a change to either state recomposes this branch,
    // and the switch shows the new selection.
    val selectedInningName: String = selectedInning.value
    val selectedTeamName: String = selectedHighlightTeam.value
    // remember keeps one callback instance across recompositions and builds a new one only when
    // the openHighlightTeamSwitch holder changes.
    val function: (String) -> Unit = remember(openHighlightTeamSwitch) {
      SelectInningAndClose(selectedInning, openHighlightTeamSwitch)
    }
    val function1: (String) -> Unit = remember(openHighlightTeamSwitch) {
      SelectHighlightTeamAndClose(selectedHighlightTeam, openHighlightTeamSwitch)
    }
    TestMatchSwitch(
      firstTeam = teamA,
      secondTeam = teamB,
      selectedInning = selectedInningName,
      selectedTeam = selectedTeamName,
      onInningChange = function,
      onTeamChange = function1,
    )
  } else {
    // Non-test formats split on isSuperOver; each super over callback changes only the team or
    // only the inning.
    if (isSuperOver) {
      val selectedInningName: String = selectedInning.value
      val selectedTeamName: String = selectedHighlightTeam.value
      val function: (String) -> Unit = remember(openHighlightTeamSwitch) {
        SelectSuperOverInningAndClose(selectedInning, openHighlightTeamSwitch)
      }
      val function1: (String) -> Unit = remember(openHighlightTeamSwitch) {
        SelectSuperOverHighlightTeamAndClose(selectedHighlightTeam, openHighlightTeamSwitch)
      }
      SuperOverSwitch(
        firstTeam = teamA,
        secondTeam = teamB,
        selectedInning = selectedInningName,
        selectedTeam = selectedTeamName,
        onInningChange = function,
        onTeamChange = function1,
      )
    } else {
      // This branch reads no inning, yet picking a team resets selectedHighlightInning to that
      // team's first inning: teamA gives "a_1", any other name "b_1".
      val selectedTeamName: String = selectedHighlightTeam.value
      // teamA is a remember key because the callback compares the picked name against it, so a new
      // teamA builds a new callback.
      val function: (String) -> Unit = remember(teamA, openHighlightTeamSwitch) {
        SelectHighlightTeamAndInning(teamA, selectedHighlightTeam, selectedHighlightInning, openHighlightTeamSwitch)
      }
      PagesSwitch(
        firstSwitch = teamA,
        secondSwitch = teamB,
        selectedSwitch = selectedTeamName,
        onSwitchChange = function,
      )
    }
  }
  // Fixed 64 dp of empty space below the switch.
  Spacer(modifier = Modifier.height(64.dp))
}
