package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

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
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BatsmanBatingField(
    currentInnings:String,
    name: String,
    outMessage: String,
    runs: String,
    balls: String,
    fourS: String,
    sixS: String,
    sr: String,
    isLastItem: Boolean = false,
    matchKey: String,
    navController: NavController,
) {
    // Only the last row in the list gets the small bottom corner radius; every other row uses the
    // default size.
    val cornerRadius = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default
    val headFontStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val labelFontStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // Boundary counts get a bold, underlined primary style to show they can be tapped to open a
    // sheet.
    val labelFontStyleUnderlined = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    val showInfoSheet = remember {
        mutableStateOf(false)
    }
    val show4or6Sheet = remember {
        mutableStateOf(false)
    }
    val is4 = remember {
        mutableStateOf(false)
    }

    // One remembered source, used with a null indication, so tapping the name shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column {
        // The stats area (weight 3) and the run values (weight 3.5) split the row, so the name
        // column gets slightly less than half the width.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius
                    )
                )
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // player stats
            Row(
                modifier = Modifier.weight(3F),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                //Name and is_out message
                Column {
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            name,
                            modifier = Modifier
                                .padding(
                                    start = MaterialTheme.spacing.small,
                                    end = MaterialTheme.spacing.small
                                )
                                .basicMarquee(delayMillis = 5000)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                                    }
                                ),
                            style = headFontStyle,
                            textDecoration = TextDecoration.Underline,
                            maxLines = 1,
                            textAlign = TextAlign.Start
                        )
                        Icon(
                            painterResource(id = R.drawable.stats_final),
                            contentDescription = "player stats",
                            modifier = Modifier
                                .size(MaterialTheme.size.medium)
                                .clickable {
                                    // This opens the player stats sheet, which is separate from
                                    // the fours and sixes sheet.
                                    showInfoSheet.value = true
                                },
                            tint = secondary200
                        )
                    }
                    Text(
                        if (outMessage.isBlank())
                            "Not out"
                        else outMessage,
                        modifier =  Modifier
                            .padding(
                                start = MaterialTheme.spacing.small,
                                top = MaterialTheme.spacing.smallest
                            )
                            .basicMarquee(delayMillis = 5000),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = labelFontStyle.copy(
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontWeight = FontWeight.Normal,
                            fontFamily = workSansFontFamily
                        )
                    )
                }
            }

            // batsman run values
            Row(
                modifier = Modifier.weight(3.5F),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    runs,
                    modifier = Modifier
                        .weight(1f),
                    style = labelFontStyle,
                    textAlign = TextAlign.Center
                )
                Text(
                    balls,
                    modifier = Modifier
                        .weight(1f),
                    style = labelFontStyle,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        fourS,
                        modifier = Modifier
                            .clickable {
                                show4or6Sheet.value = true
                                // Both flags change in the same click, so the sheet opens already
                                // knowing which boundary type to show. is4 is passed to the sheet
                                // as state rather than as a plain value.
                                is4.value = true
                            },
                        textAlign = TextAlign.Center,
                        style = labelFontStyleUnderlined
                    )
                }
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        sixS,
                        modifier = Modifier
                            .clickable {
                                show4or6Sheet.value = true
                                // The sixes column reuses the same sheet as fours, and false here
                                // selects sixes.
                                is4.value = false
                            },
                        textAlign = TextAlign.Center,
                        style = labelFontStyleUnderlined
                    )
                }
                // Strike rate is cut to its first five characters, so "133.33333" shows as "133.3"
                // and "100.0" stays whole. Its column gets weight 1.3 of the 5.3 total in this
                // row, about a quarter of the width, because it is the widest value.
                Text(
                    sr.take(5),
                    modifier = Modifier
                        .weight(1.3f)
                        .basicMarquee(delayMillis = 5000),
                    style = labelFontStyle,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }

        // The divider sits below every row, including the last one.
        CustomDivider()
    }

    // The IME insets go to the sheet's own windowInsets, and the sheet also gets imePadding, so
    // its content sits above an open keyboard.
    val windowInsets = WindowInsets.ime
    // Both sheets share this one state. Skipping the partial step makes each sheet open straight
    // to full height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet composes only while the flag is true. Dismissing clears the flag, so the next tap
    // on a count opens it again.
    AnimatedVisibility(
        visible = show4or6Sheet.value
    ) {
        ModalBottomSheet(
            onDismissRequest = {
                show4or6Sheet.value = false
            },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            Player4or6SheetContent(name, matchKey, is4)
        }
    }
    // The stats sheet gets the innings and match key along with the name, so the same player can
    // load different data per innings.
    AnimatedVisibility(
        visible = showInfoSheet.value
    ) {
        ModalBottomSheet(
            onDismissRequest = {
                showInfoSheet.value = false
            },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets
        ) {
            BatsmanSheetContent(matchKey, currentInnings, name)
        }
    }
}
