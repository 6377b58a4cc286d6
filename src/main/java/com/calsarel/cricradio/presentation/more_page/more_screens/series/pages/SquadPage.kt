/*
 * Shows a series' squads in a two-page horizontal pager: the first page lists team names, and the
 * second shows the chosen team's players grouped by role. SquadPager collects the view model's
 * series response as state and passes the squad list down to both pages. Tapping a team stores its
 * index in selectedTab and animates to page 1. Tapping the team header on page 1 animates back to
 * page 0. SquadScreen turns each role list of the selected squad into PlayersData and hands each
 * list to SquadItem, which draws a titled card with a two-column grid of names.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.data.di.dto.series_info_data.Squad
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.UnavailableCenteredText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.SeriesSquadsViewModel
import kotlinx.coroutines.launch

@Composable
fun SquadPager(
    navController: NavController,
    viewModel: SeriesSquadsViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, and each new emission from seriesResponse recomposes the
    // pager with the latest squads.
    val squadsState by viewModel.seriesResponse.collectAsStateWithLifecycle()
    // Any null step in this chain makes squadList null, which the page count and the fallback text
    // below treat the same as an empty list.
    val squadList = squadsState.seriesInfo?.responseData?.squads
    // The pager has two pages once squads exist. A null or empty list gives zero pages, so
    // nothing is paged and only the fallback text below can appear.
    val pagerState = rememberPagerState { if (squadList.isNullOrEmpty()) 0 else 2 }
    // Holds the position of the team tapped on page 0; it lives outside the pager so both pages
    // read and write the same value.
    val selectedTab = remember { mutableIntStateOf(0) }
    // animateScrollToPage is a suspend function, so the click callbacks launch it in this scope,
    // which is tied to the composable.
    val coroutineScope = rememberCoroutineScope()
    HorizontalPager(
        state = pagerState,
        verticalAlignment = Alignment.Top
    ) { page ->
        when (page) {
            0 -> {
                // The index is stored before the scroll starts, so page 1 already composes with
                // the newly chosen team.
                TeamsList(
                    squads = squadList,
                    onClick = { selectedIndex ->
                        selectedTab.intValue = selectedIndex
                        coroutineScope.launch { pagerState.animateScrollToPage(1) }
                    }
                )
            }
            1 -> {
                // Reading intValue during composition makes this page recompose whenever a
                // different team is picked.
                SquadScreen(
                    navController = navController,
                    index = selectedTab.intValue,
                    squads = squadList,
                    onBack = {
                        coroutineScope.launch { pagerState.animateScrollToPage(0) }
                    }
                )
            }
        }
    }
    // Uses the same null-or-empty test as the page count, so this text is requested exactly when
    // the pager has zero pages.
    UnavailableCenteredText(isVisible = squadList.isNullOrEmpty(), delayMillis = 3000L)
}

@Composable
private fun TeamsList(
    squads: List<Squad>?,
    onClick: (Int) -> Unit
) {
    // A null team name becomes an empty row instead of being dropped, which keeps row indices
    // equal to positions in squads; for names [A, null, C] the rows are "A", "", "C", and tapping
    // the third passes 2.
    val squadsName = squads?.map { it.teamName ?: "" } ?: emptyList()
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 10),
        contentPadding = PaddingValues(MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // The index handed to onClick is the position in squads that SquadScreen later looks up
        // with getOrNull.
        itemsIndexed(squadsName) { index, name ->
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(index) }
                    .padding(MaterialTheme.spacing.small)
            )
        }
    }
}

@Composable
fun SquadScreen(
    navController: NavController,
    index: Int = 0,
    squads: List<Squad>?,
    onBack: () -> Unit
) {
    // getOrNull keeps an index that is out of range (for example, after the list shrinks) from
    // throwing; the header then shows "--" and every role list ends up empty.
    val teamName = squads?.getOrNull(index)?.teamName ?: "--"

    // Each role copies playerName, image and category into PlayersData; a null role list becomes
    // empty, which SquadItem shows as "Loading...".
    val bowlers = squads?.getOrNull(index)?.bowler?.map {
        PlayersData(name = it.playerName, playerImage = it.image, seasonalRole = it.category)
    } ?: emptyList()

    val batsmen = squads?.getOrNull(index)?.batsman?.map {
        PlayersData(name = it.playerName, playerImage = it.image, seasonalRole = it.category)
    } ?: emptyList()

    val allRounders = squads?.getOrNull(index)?.allRounder?.map {
        PlayersData(name = it.playerName, playerImage = it.image, seasonalRole = it.category)
    } ?: emptyList()

    val wicketKeepers = squads?.getOrNull(index)?.wicketKeeper?.map {
        PlayersData(name = it.playerName, playerImage = it.image, seasonalRole = it.category)
    } ?: emptyList()

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    // The header shares its corner radius and translucent gray fill with the SquadItem cards below
    // it.
    val itemShape = RoundedCornerShape(MaterialTheme.size.small)

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // Header with the team name; tapping it returns to the team list
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medSmall)
                    .clip(itemShape)
                    .background(Color.Gray.copy(0.1f))
                    .clickable { onBack() }
                    .padding(MaterialTheme.spacing.medSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = teamName,
                    style = textStyle
                )
            }
        }
        // The role sections always appear in this fixed order: bowlers, batsmen, all-rounders,
        // wicket keepers.
        item {
            SquadItem("Bowlers", navController, bowlers)
        }
        item {
            SquadItem("Batsmen", navController, batsmen)
        }
        item {
            SquadItem("All Rounders", navController, allRounders)
        }
        item {
            SquadItem("Wicket Keepers", navController, wicketKeepers)
        }
    }
}

/**
 * Draws one role card; its players arrive already converted, so only the name field is shown.
 */
@Composable
fun SquadItem(
    label: String,
    navController: NavController,
    squads: List<PlayersData>
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    val shape = RoundedCornerShape(MaterialTheme.size.small)

    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medSmall)
            .clip(shape)
            .background(Color.Gray.copy(0.1f))
            .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 2)
            .padding(bottom = MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        Text(
            text = label,
            style = textStyle,
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // This shows whenever the list is empty, so a role with no players at all also reads
        // "Loading..."; the change animates in and out when data arrives.
        AnimatedVisibility(
            visible = squads.isEmpty()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.spacing.default),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Loading...",
                    style = textStyle.copy(fontWeight = FontWeight.Light)
                )
            }
        }
        // The grid sits inside a LazyColumn item, so its heightIn cap supplies the bounded height
        // that a same-direction lazy layout needs instead of an infinite one.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 4)
                .animateContentSize(),
            contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medSmall),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medLarge),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
        ) {
            // A player with a null name is shown as "--" so the grid cell is not blank.
            items(squads) { player ->
                Text(
                    text = player.name ?: "--",
                    style = textStyle.copy(fontWeight = FontWeight.Normal)
                )
            }
        }
    }
}
