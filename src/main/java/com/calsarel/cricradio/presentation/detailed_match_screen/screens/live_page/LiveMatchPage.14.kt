package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.animation.AnimatedVisibility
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
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Nonstriker
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Striker
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary300
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.CustomDivider

/**
 * One batter row: a tappable name with a stats icon, then runs, balls, fours, sixes and strike
 * rate. The name, the icon, the fours and the sixes each open their own screen or sheet.
 * isLastItem changes the bottom corner radius and drops the divider.
 */
@Composable
fun BatsmanField(
    name: String?,
    runs: String,
    balls: String,
    fourS: String,
    sixS: String,
    sr: String,
    isLastItem: Boolean,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    striker: Striker?,
    nonStriker: Nonstriker?,
    isStriker: Boolean,
    matchKey: String,
    currentInnings:String,
    navController: NavController
) {
    // The last row gets the smaller bottom radius. The top corners are always square (0.dp), so
    // every row sits flush against whatever is above it.
    val roundedDefault = if (isLastItem) MaterialTheme.size.small else MaterialTheme.size.default
    val midTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
    val defaultTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val accentedTextStyle = TextStyle(
        color = primary300,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
    // The two sheet flags are independent and live only while this row stays in composition.
    var showBatsmanBottomSheet by remember { mutableStateOf(false) }
    var showPlayer4or6BottomSheet by remember { mutableStateOf(false) }
    // Tells the boundary sheet whether fours (true) or sixes (false) were tapped
    var fourClick by remember { mutableStateOf(false) }
    // Only the name uses this source, and it has no indication, so tapping the name shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        0.dp,0.dp, roundedDefault, roundedDefault
                    )
                ).background(MaterialTheme.colorScheme.background)
                .padding(
                    horizontal = MaterialTheme.spacing.smallest,
                    vertical = MaterialTheme.spacing.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The widths split 3 : 3.5, so the name block gets about 46% of the row and the stats
            // get about 54%.
            Row(
                Modifier.weight(3f), Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null name shows as an empty label. The marquee scrolls only when the
                        // single line overflows, and waits 5000 ms before each pass.
                        Text(
                            text = name ?: "",
                            modifier = Modifier
                                .padding(
                                    start = MaterialTheme.spacing.small,
                                    end = MaterialTheme.spacing.small
                                )
                                .basicMarquee(delayMillis = 5000)
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    // The name is appended as the final path segment of the player
                                    // route.
                                    navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                                },
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = midTextStyle
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.stats_final),
                            contentDescription = "player stats",
                            modifier = Modifier
                                .size(MaterialTheme.size.medium)
                                .clickable {
                                    showBatsmanBottomSheet = true
                                },
                            tint = secondary200
                        )
                    }
                }


            }
            // The five stat cells are weighted 1, 1, 1, 1 and 1.3, so the strike rate gets about
            // 24% of this block and each other cell about 19%.
            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Text(
                    text = runs,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle,
                )
                Text(
                    text = balls,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle,
                )
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = fourS,
                        modifier = Modifier.clickable {
                            // Both state writes happen in the same click, so the sheet's first
                            // composition already sees which boundary type was tapped.
                            showPlayer4or6BottomSheet = true
                            fourClick = true
                        },
                        textAlign = TextAlign.Center,
                        style = accentedTextStyle,
                    )
                }
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = sixS,
                        modifier = Modifier.clickable {
                            // Sixes clear the flag, which tells the shared boundary sheet to show
                            // sixes instead of fours.
                            showPlayer4or6BottomSheet = true
                            fourClick = false
                        },
                        textAlign = TextAlign.Center,
                        style = accentedTextStyle,
                    )
                }
                // The strike rate goes through formatToDecimalPlaces before display. A value that
                // is still too long scrolls instead of wrapping.
                Text(
                    text = sr.formatToDecimalPlaces(),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle,
                    modifier = Modifier
                        .weight(1.3f)
                        .basicMarquee(delayMillis = 5000),
                    maxLines = 1
                )
            }
        }
        // Dividers go only between rows, never after the last one.
        if (!isLastItem) {
            CustomDivider()
        }

    }
    // This sheet and the batter sheet below share one bottomSheetState and one windowInsets.
    AnimatedVisibility(
        visible = showPlayer4or6BottomSheet,
    ) {
        ModalBottomSheet(
            onDismissRequest = { showPlayer4or6BottomSheet = !showPlayer4or6BottomSheet },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,

            containerColor = bottomSheetColor,
            windowInsets = windowInsets

        ) {
            // fourClick decides whether this content is built for fours or for sixes.
            BatsmanFieldSheetContent(
                isStriker = isStriker,
                striker = striker,
                nonStriker = nonStriker,
                matchKey = matchKey,
                fourClick = fourClick
            )
        }
    }

    AnimatedVisibility(
        visible = showBatsmanBottomSheet
    ) {
        // This sheet is opened only by the stats icon next to the name.
        ModalBottomSheet(
            onDismissRequest = { showBatsmanBottomSheet = !showBatsmanBottomSheet },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetState,
            containerColor = bottomSheetColor,
            windowInsets = windowInsets

        ) {
            BatsmanFieldBatsmanSheetContent(
                name = name,
                subsId = runs,
                matchKey = matchKey,
                currentInnings = currentInnings
            )
        }
    }
}
