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
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Nonstriker
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Striker
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Batsman body layout that shows the striker and non-striker cards, or an empty message
// when neither has a full name.
@Composable
fun BatsmanBody(
    striker: Striker?,
    nonstriker: Nonstriker?,
    matchKey: String,
    currentInnings: String,
    navController: NavController
) {
    // Visibility is keyed on fullname, not on the name shown in the card. A null or blank fullname
    // hides that card even when name is set, and a null batsman counts as empty.
    val isStrikerNameEmpty = striker?.fullname.isNullOrBlank()
    val isNonStrikerNameEmpty = nonstriker?.fullname.isNullOrBlank()

    Log.d("APP_TAG", "striker_tag\n striker: ${striker}")
    Log.d("APP_TAG", "nonStriker_tag\n nonStriker: ${nonstriker}")

    val batsmanEmptyTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val windowInsets = WindowInsets.ime
    // One sheet state is shared by both cards. true is skipPartiallyExpanded, so the sheet has no
    // half-open state.
    val bottomSheetState = rememberModalBottomSheetState(true)


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null striker renders nothing at all. The AnimatedVisibility below only animates
        // changes while the object is non-null.
        striker?.let {
            AnimatedVisibility(visible = isStrikerNameEmpty.not()) {
                // Each missing batting stat is shown as "-" rather than 0.
                BatsmanField(
                    name = striker.name?.trim(),
                    runs = striker.batting?.runs ?: "-",
                    balls = striker.batting?.balls ?: "-",
                    fours = striker.batting?.fours ?: "-",
                    sixes = striker.batting?.sixes ?: "-",
                    strike_rate = striker.batting?.strike_rate ?: "-",
                    isNonStrikerEmpty = isNonStrikerNameEmpty,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    striker = striker,
                    nonStriker = nonstriker,
                    isStriker = true,
                    matchKey = matchKey,
                    currentInnings = currentInnings,
                    navController = navController
                )
            }
        }
        nonstriker?.let {
            AnimatedVisibility(visible = isNonStrikerNameEmpty.not()) {
                // The non-striker card always receives true for isNonStrikerEmpty. Only the
                // striker card gets the computed flag.
                BatsmanField(
                    name = nonstriker.name?.trim(),
                    runs = nonstriker.batting?.runs ?: "-",
                    balls = nonstriker.batting?.balls ?: "-",
                    fours = nonstriker.batting?.fours ?: "-",
                    sixes = nonstriker.batting?.sixes ?: "-",
                    strike_rate = nonstriker.batting?.strike_rate ?: "-",
                    isNonStrikerEmpty = true,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    striker = striker,
                    nonStriker = nonstriker,
                    isStriker = false,
                    matchKey = matchKey,
                    currentInnings = currentInnings,
                    navController = navController
                )
            }
        }
        // Shown only when both fullnames are null or blank, including when both batsmen are null.
        // If exactly one is present, that card shows alone with no message.
        AnimatedVisibility(visible = isStrikerNameEmpty && isNonStrikerNameEmpty) {
            Text(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(MaterialTheme.spacing.small, MaterialTheme.spacing.small),
                text = stringResource(R.string.batsman_empty),
                style = batsmanEmptyTextStyle
            )
        }
    }
}
