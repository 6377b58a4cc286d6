package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.CustomDivider

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BowlerField(
    currentInnings: String,
    matchKey: String,
    name: String?,
    overs: String,
    bowlerM: String,
    bowlerR: String,
    bowlerW: String,
    er: String,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    isLastItem: Boolean,
    lastBowler: LastBowler?,
    bowler: Bowler?,
    isBowler: Boolean,
    navController: NavController
) {
    val bowlerDimens = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default

    val currentPlayerTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
    )

    val playerRuns4sTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val runsClickableTextStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
    // These flags live only while this row stays in composition. If the row leaves composition,
    // they reset to false and any open sheet closes.
    var showBowlerBottomSheet by remember { mutableStateOf(false) }
    var showPlayer4or6BottomSheet by remember { mutableStateOf(false) }
    // True when the runs cell opened the sheet, false when the wickets cell did
    var runsClicked by remember { mutableStateOf(false) }
    // This source is only for the name tap. Passing it with indication = null means tapping the
    // name shows no ripple, while the other clickable cells keep the default one.
    val interactionSource = remember { MutableInteractionSource() }

    // ---------- MAIN ROW ----------
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = bowlerDimens,
                        bottomEnd = bowlerDimens
                    )
                )
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier.weight(3f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = name ?: "",
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.small, end = MaterialTheme.spacing.small)
                        .basicMarquee(delayMillis = 5000)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // The route appends the name as its last segment. Kotlin string
                            // concatenation turns a null name into the text "null", so a row
                            // without a name still navigates, using that literal.
                            navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                        },
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = currentPlayerTextStyle
                )
                Icon(
                    painter = painterResource(R.drawable.stats_final),
                    contentDescription = "player stats",
                    modifier = Modifier
                        .size(MaterialTheme.size.medium)
                        .clickable {
                            showBowlerBottomSheet = true
                        },
                    tint = secondary200
                )
            }

            // The name group takes 3 of the 6.5 total weight and the stats take 3.5, shared
            // equally by five weight-1 cells of 0.7 each.
            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = overs,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = playerRuns4sTextStyle
                )
                Text(
                    text = bowlerM,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = playerRuns4sTextStyle
                )
                // The weight goes on the wrapping Row so the cell keeps its fifth of the width,
                // while the clickable area covers only the text.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = bowlerR,
                        modifier = Modifier.clickable {
                            showPlayer4or6BottomSheet = true
                            // The flag and the mode are set in the same click, so the sheet never
                            // opens with the previous mode.
                            runsClicked = true
                        },
                        textAlign = TextAlign.Center,
                        style = runsClickableTextStyle
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = bowlerW,
                        modifier = Modifier.clickable {
                            showPlayer4or6BottomSheet = true
                            // Wickets reuse the same sheet as runs; only the mode flag differs.
                            runsClicked = false
                        },
                        textAlign = TextAlign.Center,
                        style = runsClickableTextStyle
                    )
                }

                // The economy rate is shown only after formatToDecimalPlaces, while overs,
                // maidens, runs and wickets are shown as given.
                Text(
                    text = er.formatToDecimalPlaces(),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = playerRuns4sTextStyle
                )
            }
        }
        if (!isLastItem) {
            CustomDivider()
        }
    }

    // ---------- 4s / 6s Bottom Sheet ----------
    AnimatedVisibility(visible = showPlayer4or6BottomSheet) {
        // Both sheets receive the same bottomSheetState from the caller. Dismissing a sheet clears
        // its own flag, which removes it from AnimatedVisibility.
        ModalBottomSheet(
            onDismissRequest = { showPlayer4or6BottomSheet = false },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            // This reads runsClicked when the sheet composes, so the sheet shows whichever cell,
            // runs or wickets, was tapped last.
            KeyFieldsOfPlayerField(
                isBowler = isBowler,
                bowler = bowler,
                lastBowler = lastBowler,
                matchKey = matchKey,
                runsClicked = runsClicked
            )
        }
    }

    // ---------- Stats Bottom Sheet ----------
    AnimatedVisibility(visible = showBowlerBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBowlerBottomSheet = false },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            // The stats sheet gets the raw name, which may be null, unlike the row text, which
            // shows "" for a null name.
            PlayerStats(
                playerName = name,
                bowler = bowler,
                isBowler = isBowler,
                lastBowler = lastBowler,
                matchKey = matchKey,
                currentInnings = currentInnings
            )
        }
    }
}
