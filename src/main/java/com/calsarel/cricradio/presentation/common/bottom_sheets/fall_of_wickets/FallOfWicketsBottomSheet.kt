/*
 * Shows a modal bottom sheet that lists how the wickets fell in one innings. FallOfWicketsModal
 * hosts the sheet and hands its FallOfWicketsBody request (team, innings, wicket string, match
 * key) to FallOfWicketsBottomSheet. That composable asks a Hilt-provided view model to load the
 * data and observes the view model's response state. The resulting wicket list goes to the
 * FallOfWicketsBody composable, which draws a card holding a lazy column. Each row is drawn by
 * FallOfWicketsData, which is told whether it is the final item so it can drop its divider and use
 * tighter bottom spacing. Until the data arrives the list is empty, so the card renders with no
 * rows.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets

import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.data.remote.mappers.FallenWicketsData
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@Composable
fun FallOfWicketsModal(fallOfWicketsData: FallOfWicketsBody, onDismiss: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissal only forwards to onDismiss, so the caller owns visibility and must stop composing
    // this sheet to actually remove it.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = bottomSheetColor,
        windowInsets = WindowInsets.ime
    ) {
        FallOfWicketsBottomSheet(
            fallOfWicketsData = fallOfWicketsData
        )
        // Leaves 64dp of empty room below the list inside the sheet.
        Spacer(modifier = Modifier.height(64.dp))
    }
}

@Composable
fun FallOfWicketsBottomSheet(
    fallOfWicketsData: FallOfWicketsBody,
    viewModel: FallOfWicketsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns, re-reading the latest state.
    val fallOfWicketsUiState by viewModel.response.collectAsStateWithLifecycle()
    // Keyed on Unit, so the load runs once when this composable enters composition; a later
    // recomposition with a different fallOfWicketsData does not trigger a new fetch.
    LaunchedEffect(key1 = Unit) {
        viewModel.getFallOfWicketsData(
            currentTeam = fallOfWicketsData.currentTeam,
            currentInning = fallOfWicketsData.currentInnings,
            wicketStr = fallOfWicketsData.wicketStr,
            matchKey = fallOfWicketsData.matchKey
        )
    }
    // A null data object or a null wickets list both fall back to an empty list, so the body below
    // can render without null checks.
    val fallOfWicketsList =
        fallOfWicketsUiState.fallOfWicketsData?.wicketsList
            ?: emptyList()

    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(
                start = MaterialTheme.spacing.medSmall,
                top = MaterialTheme.spacing.medSmall,
                end = MaterialTheme.spacing.medSmall
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //Header
        FallOfWicketsHeader(headerMessage = "Fall of Wickets")
        //Body
        FallOfWicketsBody(fallOfWicketsList = fallOfWicketsList)
    }
}

@Composable
fun FallOfWicketsHeader(headerMessage: String) {
    // 0.87 alpha on onSurface gives the header high-emphasis text, while the rows' secondary text
    // uses a dimmer 0.68 alpha.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = headerMessage,
            style = textStyle
        )
    }
}

@Composable
fun FallOfWicketsBody(fallOfWicketsList: List<FallenWicketsData>) {
    val primaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.fontSize.medSmall,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    // Used for the comment text, which is start-aligned, while primaryStyle centres the runs and
    // over text.
    val secondaryStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.68f),
        fontSize = MaterialTheme.fontSize.small,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    // The lazy column paints this 60% black layer over the card's 0xFF414141 container colour, so
    // the visible background is a darker grey than the card colour alone.
    val cardBackgroundColor = Color.Black.copy(alpha = 0.6f)
    val textModifier =
        Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        shape = RoundedCornerShape(MaterialTheme.size.extraSmall),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color(0xFF414141)
        ),
        border = BorderStroke(width = 1.dp, color = Color.White.copy(alpha = 0.3f))
    ) {
        LazyColumn(
            modifier = Modifier
                .background(cardBackgroundColor)
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.medSmall)
        ) {
            // Only the final item gets isLastIndex true; with 3 wickets, indices 0 and 1 pass
            // false and index 2 passes true (2 == 3 - 1).
            itemsIndexed(fallOfWicketsList) { index, wicketData ->
                FallOfWicketsData(
                    textModifier,
                    primaryStyle,
                    secondaryStyle,
                    index == fallOfWicketsList.size - 1,
                    wicketData
                )
            }
        }
    }
}

@Composable
fun FallOfWicketsData(
    modifier: Modifier,
    style1: TextStyle,
    style2: TextStyle,
    isLastIndex: Boolean,
    wicketData: FallenWicketsData
) {
    // The same colour is passed as both the enabled and the disabled container colour, so the
    // disabled button below keeps this fill instead of the greyed-out default.
    val scoreCardBgColor = primary600
    // Non-last rows get extraSmall bottom padding, while the last row gets the default spacing
    // because no divider follows it.
    Column(
        modifier = Modifier.padding(
            bottom = if (!isLastIndex)
                MaterialTheme.spacing.extraSmall
            else MaterialTheme.spacing.default
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth().padding(
                    bottom = if (!isLastIndex)
                        MaterialTheme.spacing.small
                    else MaterialTheme.spacing.default
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A disabled circular Button serves as a badge for the run count; with enabled
                // false the empty onClick is never called, and zero content padding lets the text
                // fit the icon-sized circle.
                Button(
                    onClick = {},
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize),
                    enabled = false,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = scoreCardBgColor,
                        disabledContainerColor = scoreCardBgColor
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // A null runs value shows "-" rather than an empty badge.
                    Text(text = wicketData.runs ?: "-", style = style1)
                }
                // basicMarquee animates only when the text is wider than its bounds; Int.MAX_VALUE
                // iterations keeps a long over string scrolling rather than stopping after a few
                // passes.
                Text(
                    text = wicketData.overStr ?: "-",
                    modifier = modifier
                        .padding(horizontal = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    style = style1
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The comment can carry HTML markup: fromHtml in compact mode parses it, and
                    // toString() drops the spans so only plain text is displayed; a null comment
                    // becomes "-".
                    Text(
                        text = Html.fromHtml(wicketData.comment ?: "-", Html.FROM_HTML_MODE_COMPACT).toString(),
                        modifier = modifier
                            .weight(3f)
                            .basicMarquee(iterations = Int.MAX_VALUE),
                        style = style2
                    )
                }
            }
            // This trailing Close icon has no click modifier, so it is drawn but does not respond
            // to taps.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {

                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "delete alert",
                    modifier = Modifier.size(MaterialTheme.size.smallIconSize),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
        }
        // The divider goes only between rows, so no line is drawn under the last wicket.
        if (!isLastIndex) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = MaterialTheme.spacing.extraSmall)
            )
        }
    }
}
