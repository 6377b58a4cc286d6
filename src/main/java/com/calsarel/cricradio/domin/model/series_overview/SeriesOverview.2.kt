package com.calsarel.cricradio.domin.model.series_overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.TeamsHeaderHTH
import kotlinx.coroutines.launch

/**
 * Overview tab of a series: about text, dates, formats, winner or score header,
 * featured matches, man of the series, venues and teams, with a loader while loading.
 */
@Composable
fun SeriesOverviewPage(
    pagerState: PagerState,
    viewModel: SeriesOverviewViewModel = hiltViewModel()
) {
    // Featured matches and venues come from the per-format response, so they change with the
    // selected format. The header, dates, formats and teams come from the series response below.
    val formatResponse by viewModel.responseByFormat.collectAsStateWithLifecycle()
    val overview = formatResponse.seriesOverview
    val featuredMatches = overview?.featuredMatches ?: emptyList()
    // Venues with blank names are dropped. The map section is hidden when none remain.
    val venues = overview?.venues.orEmpty().filter { it.name.isNotBlank() }

    val response by viewModel.response.collectAsStateWithLifecycle()
    val seriesOverview = response.seriesOverview
    val coroutineScope = rememberCoroutineScope()

    // Nothing but the loader is drawn until the series overview arrives.
    seriesOverview?.let { so ->
        var selectedIndex by remember { mutableIntStateOf(0) }
        val htNature = so.scoreCard?.firstTeam
        val awayNature = so.scoreCard?.secondTeam
        val isTournamentOver = so.isComplete

        // LaunchedEffect to update format when the selected index changes
        LaunchedEffect(selectedIndex) {
            // Only the first three formats can be selected
            val selectedFormatObj = when (selectedIndex) {
                // getOrNull yields null when the series has fewer formats than the index, and then
                // no update is sent.
                0 -> so.format.getOrNull(0)
                1 -> so.format.getOrNull(1)
                2 -> so.format.getOrNull(2)
                else -> null
            }
            // The effect also runs on first composition, so the first format is pushed to the view
            // model when the page opens.
            selectedFormatObj?.let {
                viewModel.updateFormat(it.format)
            }
        }

        Column(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medium)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // About the Series
            AboutTheSeries(Modifier.padding(horizontal = seriesHorizontalPadding()))
            VerticalSpacer()
            LightWhiteText(
                modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
                text = if (so.about.isNotEmpty()) so.about else "--",
            )

            VerticalSpacer()
            SeriesHorizontalDivider()
            VerticalSpacer()

            Row(
                modifier = Modifier.padding(horizontal = seriesHorizontalPadding()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val startDate = so.startDate.substringBefore("T")
                // substringBefore keeps the whole string when there is no "T", so this is empty
                // only for an empty value or one starting with "T". In that case the first 10
                // characters are used, or "--" when there are none.
                DateItem(label = "Start Date", value = startDate.ifEmpty { so.startDate.take(10).ifEmpty { "--" } })
                HorizontalSpacer(MaterialTheme.spacing.medium)
                val endDate = so.endDate.substringBefore("T")
                DateItem(label = "End Date", value = endDate.ifEmpty { so.endDate.take(10).ifEmpty { "--" } })
            }

            // series formats
            VerticalSpacer(MaterialTheme.spacing.medLarge)

            Row(
                modifier = Modifier
                    .padding(horizontal = seriesHorizontalPadding())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.Top
            ) {
                // A card at index 3 or above is highlighted when tapped, but the effect above
                // sends no format for it.
                so.format.forEachIndexed { index, item ->
                    FormatCard(
                        item = item,
                        index = index,
                        singleFormat = so.format.size == 1,
                        selectedIndex = selectedIndex == index,
                        onClick = { selectedIndex = it }
                    )
                }
            }

            // tournament winner card
            if (isTournamentOver) {
                // For a finished series with no winner, neither the winner card nor the score
                // header is shown.
                so.winner?.let {
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                    TournamentWinner(team = it)
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                }
            } else {
                // The score header needs both teams; a single team shows nothing.
                if (htNature != null && awayNature != null) {
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                    TeamsHeaderHTH(
                        team1Name = htNature.teamName,
                        team1Image = htNature.teamLogo,
                        team1Score = htNature.score,
                        team2Name = awayNature.teamName,
                        team2Image = awayNature.teamLogo,
                        team2Score = awayNature.score,
                        onClick = null,
                        isNeedBottomArrow = false,
                        padding = PaddingValues(horizontal = seriesHorizontalPadding())
                    )
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                }
            }

            // featured matches
            AnimatedVisibility(featuredMatches.isNotEmpty()) {
                Column {
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                    NavigationLabel(
                        title = "Featured Matches",
                        onClick = {
                            // go to fixtures page
                            coroutineScope.launch {
                                // Assumes the fixtures tab sits at pager index 1.
                                val fixturesPage = 1
                                pagerState.animateScrollToPage(fixturesPage)
                            }
                        }
                    )
                    VerticalSpacer(MaterialTheme.spacing.medium)
                    featuredMatches.forEach {
                        FeaturedMatches(overview = it)
                        VerticalSpacer(MaterialTheme.spacing.extraSmall)
                    }
                }
            }

            so.manOfTheSeries?.let {
                // A blank name hides the man of the series card entirely.
                if (it.name.isNotBlank()) {
                    ManOfTheSeries(series = it)
                }
            }
            VerticalSpacer(MaterialTheme.spacing.large)

            // venue map
            AnimatedVisibility(venues.isNotEmpty()) {
                Column {
                    SeriesVenues(venues)
                    VerticalSpacer(MaterialTheme.spacing.medLarge)
                }
            }

            // teams display
            TeamsDisplay(teams = so.teams)
            VerticalSpacer(MaterialTheme.spacing.large)
        }
    }

    // The loader is drawn whenever loading, even when overview content is already shown.
    if (response.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            PaginationProgressIndicator(true)
        }
    }
}
