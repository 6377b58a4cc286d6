/*
 * Shows the session highlights of a finished match as titled sections, one per innings, each with
 * a header and its rows. The view model's state flow is collected with lifecycle awareness, and
 * the raw highlight items are copied into SessionData. The sections are then stacked in one
 * column: the first innings of both teams, followed by their second innings in test matches only.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.session_highlight.Rxb
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights.SessionHighlightFields
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights.SessionHighlightsHeader

/**
 * Session highlights of each innings of a finished match, from the analytics call of the match in
 * the route (AnalyticsViewModel reads MATCH_KEY itself).
 */
@Composable
fun AnalyticsScreen(
    teamA: String,
    teamB: String,
    matchKey: String,
    navController: NavController,
    isTestFormat: Boolean,
    viewModel: AnalyticsViewModel = hiltViewModel()
) {
    val state by viewModel.analyticsResponseFlow.collectAsStateWithLifecycle()
    // If the response, its data, the result or the highlights are null, the function returns
    // before drawing anything, so the screen stays blank until a full answer arrives.
    val highlights = state.response?.responseData?.result?.sessionHighlight ?: return
    val first = listOf(
        "$teamA 1st Inn" to highlights.a1.orEmpty().map {
            // Each raw item is copied field by field into SessionData. When rxb is null an Rxb is
            // still built, with both b and r null. A null a1 list gives an empty section rather
            // than no section.
            SessionData(it.back, it.high, it.lay, it.low, it.marketName, it.over, it.passOdds, it.passWicket, Rxb(it.rxb?.b, it.rxb?.r), it.start)
        },
        "$teamB 1st Inn" to highlights.a2.orEmpty().map {
            SessionData(it.back, it.high, it.lay, it.low, it.marketName, it.over, it.passOdds, it.passWicket, Rxb(it.rxb?.b, it.rxb?.r), it.start)
        }
    )
    // A non-test match gives two sections (a1, a2). A test adds b1 and b2, giving four sections in
    // the order team A 1st, team B 1st, team A 2nd, team B 2nd.
    val second = if (!isTestFormat) emptyList() else listOf(
        "$teamA 2nd Inn" to highlights.b1.orEmpty().map {
            SessionData(it.back, it.high, it.lay, it.low, it.marketName, it.over, it.passOdds, it.passWicket, Rxb(it.rxb?.b, it.rxb?.r), it.start)
        },
        "$teamB 2nd Inn" to highlights.b2.orEmpty().map {
            SessionData(it.back, it.high, it.lay, it.low, it.marketName, it.over, it.passOdds, it.passWicket, Rxb(it.rxb?.b, it.rxb?.r), it.start)
        }
    )
    val titleStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        (first + second).forEach { (title, sessions) ->
            Text(text = "${stringResource(R.string.session_highlights)}: $title", style = titleStyle)
            // Every section keeps its title even when it has no rows; the header is only told
            // whether the list is empty.
            SessionHighlightsHeader(isEmpty = sessions.isEmpty())
            SessionHighlightFields(sessions)
        }
    }
}
