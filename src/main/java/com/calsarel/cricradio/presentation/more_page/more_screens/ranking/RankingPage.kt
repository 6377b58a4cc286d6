/*
 * Shows a ranking screen with a collapsing top bar that has a back action, a TEST/ODI/T20 pager
 * header, four radio-style switches and a bordered table of rank, name and points. RankingPage
 * collects the view model's state and picks the list that matches the selected switch. It maps
 * each entry to RankData, with "--" for missing fields. The settled pager page and the switch
 * label together key a LaunchedEffect that asks the view model for data, so a change to either
 * starts a fetch. While the state reports loading, a spinner takes the place of the table.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.PagerHeadersBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar

@Composable
fun RankingPage(
    navController: NavController,
    viewModel: RankingViewModel = hiltViewModel()
) {

    // Holds the selected switch label across recompositions. Both `when` blocks below compare
    // against these exact strings, so they must match the entries in rankList. The initial
    // "Batsman" matches the item that MultipleFullSwitches selects first.
    val selectedRank = remember { mutableStateOf("Batsman") }
    // Collects only while the lifecycle is at least STARTED, and each new state recomposes the
    // screen.
    val rankingInfoState = viewModel.responseRank.collectAsStateWithLifecycle()
    val rankingInfo = rankingInfoState.value.rankingInfo
    val result = rankingInfo?.responseData?.result

    // Only the list for the current switch is shown. An unknown label gives an empty list, and a
    // null result (no data yet) gives null, which transformList turns into an empty table.
    val selectedList = when (selectedRank.value) {
        "Batsman" -> result?.batsmanRank
        "Bowler" -> result?.bowlerRank
        "Teams" -> result?.teamRank
        "All-Rounders" -> result?.allRounderRank
        else -> emptyList()
    }

    // Example: an entry with position "1", playerName null, name "India" and rating null becomes
    // RankData("1", "India", "--"). When both are present, playerName wins over name.
    val transformList = selectedList?.map { rank ->
        val position = rank.position ?: "--"
        val name = rank.playerName ?: rank.name ?: "--"
        val points = rank.rating ?: "--"
        RankData(position, name, points)
    } ?: emptyList()


    // Rebuilt on every recomposition. Its size (3) sets the pager's page count, and its order
    // fixes which page index maps to which RankingCategory below.
    val scrollHeaders = mutableListOf(
        PagerHeader(R.string.header_test),
        PagerHeader(R.string.header_odi),
        PagerHeader(R.string.header_t20)
    )

    val pagerState = rememberPagerState(initialPage = 0) { scrollHeaders.size }
    // Indices beyond the three headers fall back to TEST.
    // The page the pager settles on: a tab tap's scroll passes the pages in between.
    val rankingCategory: RankingCategory = when (pagerState.settledPage) {
        0 -> RankingCategory.TEST
        1 -> RankingCategory.ODI
        2 -> RankingCategory.T20
        else -> RankingCategory.TEST
    }

    // Also runs on first composition, which gives the initial fetch for TEST and Batsman. When
    // either key changes, the previous run is cancelled and the block starts again.
    LaunchedEffect(rankingCategory, selectedRank.value) {
        // An unknown label falls back to team rankings here, while the display `when` above shows
        // an empty list for it.
        val value = when (selectedRank.value) {
            "Batsman" -> RankingFilter.batsmanRank
            "Bowler" -> RankingFilter.bowlerRank
            "Teams" -> RankingFilter.teamRank
            "All-Rounders" -> RankingFilter.all_rounder_Rank
            else -> RankingFilter.teamRank
        }
        // The response comes back through responseRank, which drives both the loading flag and the
        // table read above.
        viewModel.getRankingsData(rankingCategory, value)

    }

    // Read from the same state value as rankingInfo, so the spinner and the table never come from
    // different emissions.
    val isLoading = rankingInfoState.value.isLoading

    // Sets the left-to-right order of the switches. Its first item is the initial selection in
    // MultipleFullSwitches, so it must stay equal to selectedRank's initial "Batsman".
    val rankList = mutableListOf(
        "Batsman", "Bowler", "All-Rounders", "Teams"
    )

    val shape = RoundedCornerShape(MaterialTheme.size.small)
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .10f)

    val mod = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)

    Column(mod) {
        CollapsingLayout(
            collapsingTop = {
                MoreScreensTopBar(
                    header = "Ranking",
                    onBackClick = { navController.popBackStack() },
                )
            },
            bodyContent = {

                Column(modifier = Modifier) {
                    // The header highlights currentPage, which changes while a scroll is under
                    // way, whereas the fetch above waits for settledPage.
                    PagerHeadersBar(
                        headers = scrollHeaders,
                        currentPage = pagerState.currentPage,
                        pagerState = pagerState
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    // Updating selectedRank switches the table straight away to the matching list
                    // in the data already held, and it also re-keys the LaunchedEffect, which
                    // fetches again.
                    MultipleFullSwitches(rankList) {
                        selectedRank.value = it
                    }
                }
                if (isLoading) {
                    // While loading, this spinner takes the place of both the table and the
                    // HorizontalPager.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    Column(
                        Modifier.padding(
                            horizontal = MaterialTheme.spacing.small,
                            vertical = MaterialTheme.spacing.medSmall
                        )
                    ) {
                        Column(
                            Modifier
                                .clip(shape)
                                .border(Dp.Hairline, borderColor, shape)
                        ) {
                            // isEmpty = false gives the header bottom corners of size.default,
                            // while the outer Column's clip rounds the block as a whole.
                            RanksHeader(isEmpty = false)
                            RanksFields(transformList)
                        }
                    }
                    // Shares pagerState with PagerHeadersBar, so a page change there moves
                    // settledPage and triggers the refetch above. Its page content draws nothing.
                    HorizontalPager(
                        state = pagerState,
                        pageContent = { }
                    )
                }
            },
            innerPadding = PaddingValues()
        )
    }

}

/**
 * Draws the table's column titles with weights 1:3:1, the same as RanksField, so the titles line
 * up with the rows. isEmpty = true rounds all four corners with size.small; false uses
 * size.default for the two bottom corners.
 */
@Composable
fun RanksHeader(isEmpty: Boolean = false) {
    val radiusSize = MaterialTheme.size.small
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .60f),
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontFamily = manropeFontFamily
    )

    val bottomRadiusSize = if (isEmpty) radiusSize else MaterialTheme.size.default
    val bottomEndRadiusSize =
        if (isEmpty) radiusSize else MaterialTheme.size.default
    val headerBgShape = RoundedCornerShape(
        topStart = radiusSize,
        topEnd = radiusSize,
        bottomEnd = bottomEndRadiusSize,
        bottomStart = bottomRadiusSize
    )
    val borderColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = .10f)

    // Clip comes before border and background, so the translucent grey fill stays inside the
    // rounded shape.
    val rowModifier =
        Modifier
            .fillMaxWidth()
            .clip(headerBgShape)
            .border(Dp.Hairline, borderColor, headerBgShape)
            .background(Color.DarkGray.copy(alpha = .40f))
    Row(
        modifier = rowModifier.padding(
            horizontal = MaterialTheme.spacing.small,
            vertical = MaterialTheme.spacing.small
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weights 1, 3 and 1 split the padded row width into 20%, 60% and 20% for rank, name and
        // points.
        Text(text = "Rank", modifier = Modifier.weight(1f), style = textStyle)
        Text(text = "Name", modifier = Modifier.weight(3f), style = textStyle)
        Text(text = "Points", modifier = Modifier.weight(1f), style = textStyle)

    }

}

/**
 * Renders one RanksField per entry; an empty list draws no rows, leaving only the header.
 */
@Composable
fun RanksFields(rankData: List<RankData>) {
    // Gives the LazyColumn a finite max height of one screen height, and longer lists scroll
    // within it. A bounded constraint is required when it is measured inside another vertical layout.
    val height = LocalConfiguration.current.screenHeightDp.dp
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = height)
    ) {
        // No item key is given, so rows are identified by their position in the list.
        items(rankData) { item ->
            RanksField(item)
        }
    }
}

/**
 * Draws one table row with the same 1:3:1 weights as RanksHeader. The rectangular hairline border
 * is applied before padding, so it wraps the padded area and adjoining rows share edges.
 */
@Composable
fun RanksField(rankData: RankData) {

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .80f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .10f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(Dp.Hairline, borderColor)
            .padding(
                horizontal = MaterialTheme.spacing.medSmall,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = rankData.rank, modifier = Modifier.weight(1f), style = textStyle)
        Text(text = rankData.player, modifier = Modifier.weight(3f), style = textStyle)
        Text(text = rankData.points, modifier = Modifier.weight(1f), style = textStyle)
    }
}

/**
 * Draws one checked or unchecked image plus a label for each string, spaced across the width, and
 * nothing at all for an empty list. It keeps its own selection, starting at the first item, and
 * reports taps through onSelected. Because `remember` has no key, a new list does not reset that
 * selection.
 */
@Composable
fun MultipleFullSwitches(switchesList: List<String>, onSelected: (String) -> Unit) {
    if (switchesList.isNotEmpty()) {
        // A single interaction source is shared by all items, and indication = null turns off any
        // press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        val selectedItem = remember { mutableStateOf(switchesList.first()) }
        Row(
            Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.small
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            switchesList.forEach { item ->

                val isSelected = item == selectedItem.value
                // These drawables are the only visual cue for selection apart from the label's
                // alpha, which is set below.
                val radioButton =
                    if (isSelected) R.drawable.checked else R.drawable.unchecked

                Row(
                    Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // The local state is updated first so the images redraw, and then the
                            // parent is told. Tapping the item that is already selected still
                            // calls onSelected.
                            selectedItem.value = item
                            onSelected(item)
                        },
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A selected label is drawn at full alpha and any other at 0.60, on top of the
                    // image swap.
                    val textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(
                            alpha = if (isSelected) 1f else .60f
                        ),
                        fontSize = MaterialTheme.typography.labelMedium.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = manropeFontFamily
                    )
                    Image(
                        painter = painterResource(id = radioButton),
                        contentDescription = "$item selected.",
                        Modifier.size(MaterialTheme.size.smallestIconSize)
                    )
                    Text(
                        text = item,
                        style = textStyle
                    )
                }
            }
        }
    }
}
