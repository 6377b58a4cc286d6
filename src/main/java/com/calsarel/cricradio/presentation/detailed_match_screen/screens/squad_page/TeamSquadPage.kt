/*
 * Shows one match's squads for two teams, chosen with a switch, as a two-column grid of player
 * cards, with a second grid for bench players when the chosen team has any. Team data and the
 * initially clicked side come from MatchSquadViewModel flows; the chosen team is held locally as
 * the team's full name, and every derived list is picked by comparing against team A's name.
 * Tapping a card navigates to the player detail route with the player's name appended.
 * PlayerPreview draws each card and reports taps back to the grid.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.ScreensTopBar
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

/**
 * Fallback image URL; PlayerPreview uses it only when a player's image string is blank. A null
 * image does not get it.
 */
const val DummyLogo =
    "https://www.shutterstock.com/image-vector/cricket-player-logo-design-vector-600nw-2147079783.jpg"

@Composable
fun TeamSquadScreen(
    navController: NavController,
    topBar: Boolean = true,
    viewModel: MatchSquadViewModel = hiltViewModel()
) {
    val clickedTeam by viewModel.clickedTeam.collectAsStateWithLifecycle()
    val teams by viewModel.matchInfoResponse.collectAsStateWithLifecycle()

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val teamA = teams?.a?.name ?: ""
    val teamA_Short = teams?.a?.shortName ?: ""
    val teamB = teams?.b?.name ?: ""
    val teamB_Short = teams?.b?.shortName ?: ""

    // Only the exact value "a" selects team A; null or any other value selects team B. Before data
    // loads both names are "", so initialTeam is "".
    val initialTeam = if (clickedTeam == "a") teamA else teamB

    // The remembered value is set only on first composition, usually "" while teams is still null.
    // Later syncing is done by the LaunchedEffect below.
    var selectedTeam by remember { mutableStateOf(teamA) }

    // Keyed on initialTeam, so it runs again whenever clickedTeam or the loaded names change. For
    // example, if data arrives with clickedTeam "b", initialTeam becomes team B's name and
    // overrides the earlier "". Manual switching is kept until the key changes again.
    LaunchedEffect(initialTeam) {
        selectedTeam = initialTeam
    }

    var teamAPlayingList = teams?.a?.playingFullName
    // True only when the list is non-null and has at least one player. The same rule applies to
    // the three flags below.
    var teamAPlayingXI = teamAPlayingList != null && teamAPlayingList.isNotEmpty()

    var teamABenchList = teams?.a?.onBench
    var teamABench = teamABenchList != null && teamABenchList.isNotEmpty()

    var teamBPlayingList = teams?.b?.playingFullName
    var teamBPlayingXI = teamBPlayingList != null && teamBPlayingList.isNotEmpty()

    var teamBBenchList = teams?.b?.onBench
    var teamBBench = teamBBenchList != null && teamBBenchList.isNotEmpty()

    var teamASquad = teams?.a?.playersFullName

    var teamBSquad = teams?.b?.playersFullName

    // Team B is used for any selectedTeam that differs from team A's name. If both teams share a
    // name, or both are still "", team A's lists are always shown.
    val matchPlayers = if (selectedTeam == teamA) {
        teamAPlayingList
    } else {
        teamBPlayingList
    } ?: emptyList()
    val selectedBench = if (selectedTeam == teamA) {
        teamABenchList
    } else {
        teamBBenchList
    } ?: emptyList()
    val squadPlayers = if (selectedTeam == teamA) {
        teamASquad
    } else {
        teamBSquad
    } ?: emptyList()

    val hasPlayingXI = if (selectedTeam == teamA) {
        teamAPlayingXI
    } else {
        teamBPlayingXI
    }

    val hasOnBench = if (selectedTeam == teamA) {
        teamABench
    } else {
        teamBBench
    }

    // Without a playing XI the header shows short names, e.g. "IND" and "AUS" give "IND vs AUS".
    val heading = if (hasPlayingXI) "Players XI" else "$teamA_Short vs $teamB_Short"
    // Falls back to the full squad when the selected team has no playing XI announced.
    val selectedSquad = if (hasPlayingXI) matchPlayers else squadPlayers

    val titleLargeStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    Column(
    ) {
        Column {
            // With no top bar, the spacer below uses medium rather than small spacing to keep a
            // gap above the switch.
            if (topBar)
                ScreensTopBar(
                    header = heading,
                    false,
                    onBackClick = {
                        navController.popBackStack()
                    })
            Spacer(modifier = Modifier.height(if (topBar) MaterialTheme.spacing.small else MaterialTheme.spacing.medium))
            // Receives full team names; the value passed back becomes selectedTeam, and every list
            // and flag above is recomputed from it.
            PagesSwitch(
                firstSwitch = teamA,
                secondSwitch = teamB,
                selectedSwitch = selectedTeam
            ) {
                selectedTeam = it
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        }
        // The lazy grids sit inside a vertically scrolling column, so each needs a finite max
        // height. Compose rejects unbounded height for a nested lazy grid. heightIn caps each grid
        // at twice the screen height.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = screenHeight * 2),
                content = {
                    items(selectedSquad) {
                        // Null names are ignored. The name is appended as a raw path segment after
                        // the player route.
                        PlayerPreview(
                            playersData = it,
                            onClick = { playerName ->
                                if (playerName != null)
                                    navController.navigate(route = Screen.PlayerDetailedScreen.route + "/${playerName}")
                            }
                        )
                    }
                },
                contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medLarge),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medLarge),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
            // The bench section appears only when the selected team's onBench list is non-null and
            // non-empty.
            if (hasOnBench) {
                //Bench Players PlayerPreviews
                Text(text = "On Bench",
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.medLarge)
                    ,
                    style = titleLargeStyle
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = screenHeight * 2),
                    content = {
                        items(selectedBench) {
                            PlayerPreview(
                                playersData = it,
                                onClick = { playerName ->
                                    if (playerName != null)
                                        navController.navigate(route = Screen.PlayerDetailedScreen.route + "/${playerName}")
                                }
                            )
                        }
                    },
                    contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medLarge),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medLarge),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
                )
            }

        }
    }
}

/**
 * Draws one player card: a circular photo, then name and seasonal role. A tap anywhere on the card
 * passes the player's name, which may be null, to onClick.
 */
@Composable
fun PlayerPreview(
    playersData: PlayersData,
    onClick: (playerName: String?) -> Unit
) {
    val titleSmallStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // Large start corners match the avatar size so the rounded edge follows the circular photo;
    // end corners stay small.
    val shape = RoundedCornerShape(
        bottomEnd = MaterialTheme.size.small,
        topEnd = MaterialTheme.size.small,
        bottomStart = MaterialTheme.size.large2,
        topStart = MaterialTheme.size.large2
    )
    // clip comes before clickable, so the touch ripple is clipped to the card shape. The 1.dp
    // padding lies inside the clickable area.
    Row(
        modifier = Modifier
            .clip(
               shape
            )
            .fillMaxWidth()
            .clickable {
                onClick(playersData.name)
            }
            .padding(1.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        AsyncImage(
            model = playersData.playerImage?.let { if (it.isBlank()) DummyLogo else it },
            contentDescription = "player: ${playersData.name}",
            modifier = Modifier
                .size(MaterialTheme.size.large2)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_launcher_background),
            error = painterResource(id = R.drawable.ic_launcher_background),
            contentScale = ContentScale.Crop
        )
        Column() {
            // A missing name shows "-" and a missing role shows an empty line. Name is limited to
            // one line, role to two at half opacity.
            Text(
                text = playersData.name ?: "-", maxLines = 1, style = titleSmallStyle
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
            Text(
                text = playersData.seasonalRole ?: "", maxLines = 2, style = titleSmallStyle.copy(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            )
        }
    }
}
