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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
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
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

// One bowler's row in the scorecard, with its name, overs, maidens, runs,
// wickets and economy, and the bottom sheets it opens.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BowlersField(
    name : String,
    overs: String,
    bowlerM : String,
    bowlerR : String,
    bowlerW : String,
    er : String,
    isLastItem: Boolean = false,
    matchKey : String,
    currentInnings : String,
    navController: NavController
) {
    // Only the last row gets rounded bottom corners, so the card closes there. Every other row
    // uses the default size and joins the row below it.
    val radius = when(isLastItem){
        true -> MaterialTheme.size.small
        else -> MaterialTheme.size.default
    }

    val textStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val textStyle3 = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val textStyle4 = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )

    // This flag and the two below are remembered per row, so each bowler's sheets open and close
    // on their own.
    var showBowlerBottomSheet by remember{
        mutableStateOf(false)
    }

    var showPlayer4or6BottomSheet by remember{
        mutableStateOf(false)
    }

    // This is passed to the stats sheet. It is only ever set to true in this function, so it stays
    // true once either tap has set it.
    var runsClicked by remember{
        mutableStateOf(false)
    }

    val paddingWidth = MaterialTheme.spacing.smallest

    // Shared with the name's clickable below. Passing a null indication means tapping the name
    // shows no ripple.
    var mutableInteractionSource = remember {
        MutableInteractionSource()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(
                        0.dp,
                        0.dp,
                        radius,
                        radius
                    )
                )
                .background(
                    MaterialTheme.colorScheme.background
                )
                .padding(
                    horizontal = paddingWidth,
                    vertical = MaterialTheme.spacing.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name cell and the stats cell split the row 3 : 3.5. The name gets about 46% of
            // the width and the stats about 54%.
            Row(
                modifier = Modifier
                    .weight(3f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // maxLines = 1 keeps a long name on one line. basicMarquee then scrolls it after
                // waiting 5000 ms.
                Text(
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.spacing.small,
                            end = MaterialTheme.spacing.small
                        )
                        .basicMarquee(delayMillis = 5000)
                        .clickable(
                            interactionSource = mutableInteractionSource,
                            indication = null
                        ) {
                            // The raw name is appended as the last route segment, for example
                            // "<route>/Some Name".
                            navController.navigate(Screen.PlayerDetailedScreen.route + "/" + name)
                        },
                    text = name,
                    style = textStyle2,
                    textAlign = TextAlign.Start,
                    textDecoration = TextDecoration.Underline,
                    maxLines = 1
                )

                Icon(
                    painter = painterResource(id = R.drawable.stats_final),
                    contentDescription = "player stats",
                    modifier = Modifier
                        .size(
                            MaterialTheme.size.medium
                        ).clickable {
                            showBowlerBottomSheet = true
                        },
                    tint = secondary200
                )

            }

            // Five cells of weight 1 share this cell equally, so each gets a fifth of the 3.5
            // share.
            Row(
                modifier = Modifier
                    .weight(3.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = overs,
                    style = textStyle3,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = bowlerM,
                    style = textStyle3,
                    textAlign = TextAlign.Center
                )
                Row (
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    // Runs and wickets set the same two flags. Either tap opens the same sheet
                    // with runsClicked true.
                    Text(
                        text = bowlerR,
                        style = textStyle4,
                        modifier = Modifier.clickable{
                            showPlayer4or6BottomSheet = true
                            runsClicked = true
                        },
                        textAlign = TextAlign.Center
                    )
                }

                Row (
                    Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    Text(
                        text = bowlerW,
                        style = textStyle4,
                        modifier = Modifier.clickable{
                            showPlayer4or6BottomSheet = true
                            runsClicked = true
                        },
                        textAlign = TextAlign.Center
                    )
                }

                Text(
                    modifier = Modifier.weight(1f),
                    text = er,
                    style = textStyle3,
                    textAlign = TextAlign.Center
                )

            }
        }
        // The divider is left out under the last row, which has rounded corners instead.
        if (!isLastItem) {
            CustomDivider()
        }
    }

    // IME insets are given to the sheet as its window insets, alongside the imePadding modifier.
    val windowInsets = WindowInsets.ime

    // One state object serves both sheets. skipPartiallyExpanded makes each sheet open straight to
    // full height.
    val bottomSheetForStats = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )


    // The sheet is composed only while its flag is true. Dismissing it clears the flag, which
    // removes the sheet.
    AnimatedVisibility(visible = showPlayer4or6BottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPlayer4or6BottomSheet = false },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetForStats,
            containerColor = bottomSheetColor,
            content = {
                PlayerStatsSheetContent(
                    playerName = name,
                    matchKey = matchKey,
                    runsClicked = runsClicked
                )
            },
            windowInsets = windowInsets
        )
    }

    // The stats icon opens this sheet, which is separate from the runs and wickets sheet above. It
    // shows the same bowler's stats for matchKey and currentInnings.
    AnimatedVisibility(showBowlerBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {showBowlerBottomSheet = false},
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = bottomSheetForStats,
            containerColor = bottomSheetColor,
            content = {
                BowlerDetailedStatsSheetContent(
                    matchKey = matchKey,
                    currentInnings = currentInnings,
                    playerName = name
                )
            },
            windowInsets = windowInsets
        )
    }

}
