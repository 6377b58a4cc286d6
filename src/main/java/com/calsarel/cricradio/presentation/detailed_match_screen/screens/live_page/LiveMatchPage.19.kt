package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/*
 * Lays out the current bowler and last bowler panels, or an empty-state text
 * when neither bowler has a name.
 */
@Composable
fun BowlersBody(
    bowler: Bowler?,
    lastBowler: LastBowler?,
    matchKey: String,
    currentInnings: String,
    navController: NavController
) {


    // Emptiness is judged on fullname, not on name, which is what gets displayed. A null bowler,
    // null fullname or whitespace-only fullname all count as empty.
    val bowlerEmpty = bowler?.fullname.isNullOrBlank()
    val lastBowlerEmpty = lastBowler?.fullname.isNullOrBlank()
    Log.d("BOWLERS", "bowler_tag\n bowler: ${bowler?.name}")
    Log.d("BOWLERS", "lastBowler_tag\n lastBowler: ${lastBowler?.name}")



    val emptyStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )


    val windowInsets = WindowInsets.ime


    // One sheet state is shared by both panels; skipPartiallyExpanded = true makes the sheet open
    // straight to full height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // A null bowler removes the panel outright with no exit animation. A non-null bowler with
        // a blank fullname animates out instead.
        bowler?.let {
            AnimatedVisibility(visible = !bowlerEmpty) {
                // name can still be null here, since trim only runs on a non-null value.
                val name = bowler.name?.trim()
                // Each missing stat shows as "--"; a null bowling block turns every stat into
                // "--".
                val overs = bowler.bowling?.overs ?: "--"
                val maidens = bowler.bowling?.maiden_overs ?: "--"
                val runs = bowler.bowling?.runs ?: "--"
                val wickets = bowler.bowling?.wickets ?: "--"
                val economy = bowler.bowling?.economy ?: "--"


                // The current panel gets the real lastBowlerEmpty, so BowlerField can tell whether
                // a last bowler exists.
                BowlerField(
                    currentInnings = currentInnings,
                    matchKey = matchKey,
                    name = name,
                    overs = overs,
                    maidenOvers = maidens,
                    runs = runs,
                    wickets = wickets,
                    economy = economy,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    isLastBowlerEmpty = lastBowlerEmpty,
                    lastBowler = lastBowler,
                    bowler = bowler,
                    isCurrent = true,
                    navController = navController
                )

            }
        }
        lastBowler?.let {
            AnimatedVisibility(visible = !lastBowlerEmpty) {
                val name = lastBowler.name?.trim()
                val overs = lastBowler.bowling?.overs ?: "--"
                val maidens = lastBowler.bowling?.maiden_overs ?: "--"
                val runs = lastBowler.bowling?.runs ?: "--"
                val wickets = lastBowler.bowling?.wickets ?: "--"
                val economy = lastBowler.bowling?.economy ?: "--"

                // The last-bowler panel always passes isLastBowlerEmpty = true and isCurrent =
                // false, whatever the actual state.
                BowlerField(
                    currentInnings = currentInnings,
                    matchKey = matchKey,
                    name = name,
                    overs = overs,
                    maidenOvers = maidens,
                    runs = runs,
                    wickets = wickets,
                    economy = economy,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    isLastBowlerEmpty = true,
                    lastBowler = lastBowler,
                    bowler = bowler,
                    isCurrent = false,
                    navController = navController
                )
            }
        }
        // Shown only when both panels are hidden, so a null bowler counts as empty here too.
        AnimatedVisibility(visible = bowlerEmpty && lastBowlerEmpty) {
            Text(
                text = stringResource(R.string.bowlers_empty),
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.small
                    ),
                style = emptyStyle
            )
        }
    }
}
