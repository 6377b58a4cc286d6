/*
 * Shows a bottom sheet of per-delivery entries for one player in one match. The entry composable
 * asks PlayersRunsViewModel to load data keyed by player name, player type, search key and match
 * key, and reads the view model's state with lifecycle awareness. It unwraps that state into a
 * list and passes it to DetailedOverDataRow, which shows either a card with a lazy list or a "No
 * Data Found" placeholder. BatsmanBowlerData draws one row per entry: a runs badge, the over text
 * and a comment stripped of HTML. The view model's flow is the only shared state, and the list
 * stays empty until that flow emits data.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s

import android.text.Html
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import com.calsarel.cricradio.data.di.dto.players4or6s.Data
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary600
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Starts the load and draws the header above the list. The composable holds no state of its own
 * and re-renders whenever the collected flow emits.
 */
@Composable
fun Player4or6RunsBottomSheet(
    playerName: String,
    playerType: String,
    searchKey: String,
    matchKey: String,
    viewModel: PlayersRunsViewModel = hiltViewModel()
) {
    val stateFlow = viewModel.playersRunsData
    // Collection pauses while the lifecycle is below STARTED, so no updates are drawn while the
    // sheet's owner is in the background.
    val playersRunsData = stateFlow.collectAsStateWithLifecycle()

    // The Unit key runs the request once, when the composable enters composition. Recomposition
    // does not relaunch it, and neither do later changes to the four parameters.
    LaunchedEffect(key1 = Unit) {
        viewModel.getPlayers4or6sData(playerName, playerType, searchKey, matchKey)
    }

    // Both the state's data and its inner list can be null. Either null gives an empty list, which
    // sends DetailedOverDataRow to the placeholder branch, including before the first response
    // arrives.
    val playerDataList = playersRunsData.value.data?.data ?: listOf()

    Column(
        modifier = Modifier
            .padding(MaterialTheme.spacing.medSmall),
    ) {

        SheetDetailNameAndCloseRow(playerName = playerName)
        DetailedOverDataRow(
            playerDataList = playerDataList,
        )


    }

}

/**
 * Draws only the player's name. No close control is placed in this row.
 */
@Composable
fun SheetDetailNameAndCloseRow(playerName: String) {
    val detailsTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.fontSize.medLarge,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight lets the name take all remaining row width.
        Text(
            text = playerName,
            modifier = Modifier.weight(1f),
            style = detailsTextStyle
        )
    }
}

/**
 * Chooses between the list card and the placeholder based on how many non-null entries remain.
 */
@Composable
fun DetailedOverDataRow(
    playerDataList: List<Data?>
) {
    // This centred style is passed as style1, for the runs badge and the over text.
    val textCellStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.fontSize.medSmall,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // This start-aligned, dimmer style is passed as style2, for the comment text.
    val textCellStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.68f),
        fontSize = MaterialTheme.fontSize.small,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // A translucent black background laid over the card's grey container colour.
    val outerContainerColor = Color(0xFF000000).copy(alpha = 0.6f)
    // One padding modifier shared by every row. Each row extends it rather than replacing it.
    val contentAlignment = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)

    // Nulls are removed before indexing, so the last-row check refers to drawable rows only. For
    // example, [a, null, b] becomes [a, b], and b counts as the last row.
    val filteredPlayerDataList = playerDataList.filterNotNull()

    // An empty list, or a list of only nulls, takes the false branch.
    when (filteredPlayerDataList.isNotEmpty()){
        true -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.small,
                        bottom = MaterialTheme.spacing.medium
                    ),
                colors = CardDefaults.elevatedCardColors(
                    containerColor = Color(0xFF414141)
                ),
                shape = RoundedCornerShape(MaterialTheme.size.extraSmall),
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f))
            ) {

                LazyColumn(
                    modifier = Modifier
                        .background(color = outerContainerColor)
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.medSmall)
                ) {
                    val filteredData = filteredPlayerDataList

                    // Items are produced by index so that each row can tell whether it is the
                    // last. With size 3, only index 2 gets isLastIndex true.
                    items(filteredData.size) { eachIndex ->
                        val playerData = filteredData[eachIndex]
                        val isLastIndex = eachIndex == filteredData.size - 1
                        BatsmanBowlerData(
                            modifier = contentAlignment,
                            style1 = textCellStyle,
                            style2 = textCellStyle2,
                            isLastIndex = isLastIndex,
                            playerData = playerData
                        )
                    }

                }
            }
        }
        // A fixed 100dp height keeps the sheet from collapsing when there is nothing to list.
        false -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                Alignment.Center
            ) {
                Text(
                    text = "No Data Found",
                    style = textCellStyle.copy(
                        color = Color.Gray
                    )
                )
            }
        }
    }
}


/**
 * Renders one entry. The opt-in is needed for basicMarquee. A null playerData shows "-" in every
 * text slot.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BatsmanBowlerData(
    modifier: Modifier,
    style1: TextStyle,
    style2: TextStyle,
    isLastIndex: Boolean,
    playerData: Data?
) {
    // The last row uses spacing.default in place of extraSmall for its bottom padding. The header
    // padding just below follows the same rule with small.
    val innerPadding = if (!isLastIndex) {
        MaterialTheme.spacing.extraSmall
    } else {
        MaterialTheme.spacing.default
    }
    val innerPaddingForHeader = if (!isLastIndex) {
        MaterialTheme.spacing.small
    } else {
        MaterialTheme.spacing.default
    }

    Column(
        modifier = Modifier.padding(bottom = innerPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = innerPaddingForHeader),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Disabled button used as a round badge showing the runs
                Button(
                    modifier = Modifier.size(MaterialTheme.size.mediumIconSize),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primary600,
                        disabledContainerColor = primary600,
                    ),
                    contentPadding = PaddingValues(0.dp),
                    onClick = { },
                    enabled = false
                ) {
                    // A null runs value shows "-" inside the circular badge.
                    Text(
                        text = playerData?.runs ?: "-",
                        style = style1
                    )
                }
                // The marquee scrolls the over text endlessly whenever it is too wide for its
                // space. Short text stays still.
                Text(
                    modifier = modifier
                        .padding(horizontal = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    text = playerData?.overStr ?: "-",
                    style = style1,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // The comment may contain HTML markup. fromHtml parses it, and toString keeps
                    // only the plain text, dropping styling and links. FROM_HTML_MODE_COMPACT
                    // requires API 24 or higher.
                    Text(
                        modifier = modifier
                            .weight(3f)
                            .basicMarquee(iterations = Int.MAX_VALUE),
                        text = Html.fromHtml(playerData?.comment ?: "-", Html.FROM_HTML_MODE_COMPACT).toString(),
                        style = style2
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                // The icon has no click modifier, so tapping it does nothing.
                Icon(
                    modifier = Modifier.size(MaterialTheme.size.smallIconSize),
                    imageVector = Icons.Default.Close,
                    contentDescription = "delete alert",
                    tint = MaterialTheme.colorScheme.onSurface.copy(0.6f)
                )
            }

        }
        // Dividers go only between rows, never after the final one.
        if (!isLastIndex) {
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = MaterialTheme.spacing.extraSmall
                )
            )
        }
    }
}


// previews only
// ----------------------------------------------------------------
@Preview
@Composable
fun BowlerDetailScreenPreview() {
    // The preview applies the dark theme around empty content, so it shows no sheet elements.
    CricRadioTheme(
        darkTheme = true
    ) {
    }
}
// ----------------------------------------------------------------
