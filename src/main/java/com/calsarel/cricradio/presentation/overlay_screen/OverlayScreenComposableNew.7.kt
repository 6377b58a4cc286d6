package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.utils.extension_functions.limit
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.overlay_screen.model.MatchOddsOverlayData

// Expandable overlay card: a clickable row holding the animated expanded panel (a title column
// and back/lay columns for the favourite team's odds and the last two sessions) next to the
// collapsed overlay.
@Composable
fun ExpansionChangeOverlayTestNew(
    cardExpanded: Boolean,
    shape: RoundedCornerShape,
    pinnedMatchSessionOvers: List<OnlyOversSession>,
    pinnedMatchOddsData: MatchOddsOverlayData,
    pinnedMatchData: PinnedMatchData,
    onExpansionChange: () -> Unit
) {

    val marketName = pinnedMatchData.marketData?.shortName
    val oddsShortName = pinnedMatchData.teams?.a?.shortName

    var favOddsTeamShortName: String? =
        if (oddsShortName != marketName) pinnedMatchData.teams?.a?.shortName
        else pinnedMatchData.teams?.a?.shortName
    // Missing back or lay becomes "" so that the isNotEmpty checks below treat an absent value as
    // empty.
    var favOddsTeamBack: String? = pinnedMatchData.marketData?.back ?: ""
    var favOddsTeamLay: String? = pinnedMatchData.marketData?.lay ?: ""

    // Overlay odds replace the pinned market values only when favTeam, back and lay are all
    // non-null. A partial set leaves all three pinned values in place.
    if (
        pinnedMatchOddsData.favTeam != null &&
        pinnedMatchOddsData.back != null &&
        pinnedMatchOddsData.lay != null
    ) {
        // When shortName is null, the label falls back to favTeam.limit(3).
        favOddsTeamShortName =
            pinnedMatchOddsData.shortName ?: pinnedMatchOddsData.favTeam.limit(3)
        favOddsTeamBack = pinnedMatchOddsData.back
        favOddsTeamLay = pinnedMatchOddsData.lay
    }

    // Session values from the pinned match data, overridden below by the live session overs when present
    var lastSession =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.lastOrNull()
    // An empty string marks a session as absent. The title and body visibility checks compare the
    // over against "".
    var lastSessionOver: String? = lastSession?.over ?: ""
    var lastSessionBack: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.lastOrNull()?.back ?: ""
    var lastSessionLay: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.lastOrNull()?.lay ?: ""
    var secondLastSessionOver: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.let { it.getOrNull(it.size - 2) }?.over ?: ""
    var secondLastSessionBack: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.let { it.getOrNull(it.size - 2) }?.back ?: ""
    var secondLastSessionLay: String? =
        pinnedMatchData.detailMarketRate?.onlyOversSession?.let { it.getOrNull(it.size - 2) }?.lay ?: ""

    // Each live field overrides its pinned value on its own and only when non-null. A live session
    // with a null lay keeps the pinned lay next to the live back.
    pinnedMatchSessionOvers.lastOrNull()?.over?.let { lastSessionOver = it }
    pinnedMatchSessionOvers.lastOrNull()?.back?.let { lastSessionBack = it }
    pinnedMatchSessionOvers.lastOrNull()?.lay?.let { lastSessionLay = it }

    // Null when the live list has fewer than two entries, so the pinned second-last values stay.
    val secondLastSessionOvers = pinnedMatchSessionOvers.getOrNull(pinnedMatchSessionOvers.size - 2)
    pinnedMatchSessionOvers.lastOrNull()?.over?.let { lastSessionOver = it }
    pinnedMatchSessionOvers.lastOrNull()?.back?.let { lastSessionBack = it }
    pinnedMatchSessionOvers.lastOrNull()?.lay?.let { lastSessionLay = it }
    secondLastSessionOvers?.over?.let { secondLastSessionOver = it }
    secondLastSessionOvers?.back?.let { secondLastSessionBack = it }
    secondLastSessionOvers?.lay?.let { secondLastSessionLay = it }

    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    val interactionSource = remember { MutableInteractionSource() }
    // The odds row is shown only when back, lay and team name are all non-empty.
    val isOddsBoxDataValid =
        favOddsTeamBack?.isNotEmpty() == true && favOddsTeamLay?.isNotEmpty() == true && !favOddsTeamShortName.isNullOrEmpty()
    // These heights are shared by the title, back and lay cells of a row, so the three columns
    // line up. They are remembered across recompositions and start at 0.
    val oddsBoxMaxHeight: MutableIntState = remember { mutableIntStateOf(0) }
    val sessionBoxMaxHeight: MutableIntState = remember { mutableIntStateOf(0) }
    // The whole row, collapsed part included, toggles expansion. indication = null removes the
    // press ripple.
    Row(
        modifier = Modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = onExpansionChange
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A no-bounce spring keeps the panel from overshooting its width while expanding or
        // shrinking.
        AnimatedVisibility(
            visible = cardExpanded,
            enter = expandHorizontally(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy)),
            exit = shrinkHorizontally(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy))
        ) {
            Column(
                modifier = Modifier.padding(top = MaterialTheme.spacing.lessSmall),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.extraSmall,
                        end = MaterialTheme.spacing.extraSmall,
                        bottom = MaterialTheme.spacing.extraSmall
                    ), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Title
                    Column(
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.extraSmall,
                            end = MaterialTheme.spacing.extraSmall
                        ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title cell takes the tallest measured odds height so it sits level
                        // with the back and lay boxes.
                        ExpandedTitle(
                            isOddsBoxDataValid,
                            oddsBoxMaxHeight.intValue,
                            favOddsTeamShortName ?: "",
                            textStyle
                        )
                        // Visibility depends only on the over being present; back and lay may
                        // still be "". An over of "12" shows as "12 ov".
                        ExpandedTitle(
                            secondLastSessionOver != "",
                            sessionBoxMaxHeight.intValue,
                            "$secondLastSessionOver ov",
                            textStyle
                        )
                        ExpandedTitle(
                            lastSessionOver != "",
                            sessionBoxMaxHeight.intValue,
                            "$lastSessionOver ov",
                            textStyle
                        )
                    }
                    //Odds
                    Column(
                        modifier = Modifier
                            .padding(end = MaterialTheme.spacing.extraSmall),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ExpandedOddsBody(
                            isOddsBoxDataValid,
                            favOddsTeamBack ?: "",
                            textStyle,
                            true,
                            onHeightChange = remember { oddsBackHeightUpdater(oddsBoxMaxHeight) }
                        )
                        // Both session rows report into the same sessionBoxMaxHeight, so the
                        // second-last and last rows share one height.
                        ExpandedSessionsBody(
                            secondLastSessionOver != "",
                            title = secondLastSessionBack ?: "", style = textStyle,
                            onHeightChange = remember { secondLastSessionBackHeightUpdater(sessionBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            lastSessionOver != "",
                            title = lastSessionBack ?: "", style = textStyle,
                            onHeightChange = remember { lastSessionBackHeightUpdater(sessionBoxMaxHeight) }
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ExpandedOddsBody(
                            isOddsBoxDataValid,
                            favOddsTeamLay ?: "",
                            textStyle,
                            false,
                            onHeightChange = remember { oddsLayHeightUpdater(oddsBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            secondLastSessionOver != "",
                            title = secondLastSessionLay ?: "", style = textStyle,
                            onHeightChange = remember { secondLastSessionLayHeightUpdater(sessionBoxMaxHeight) }
                        )
                        ExpandedSessionsBody(
                            lastSessionOver != "",
                            title = lastSessionLay ?: "", style = textStyle,
                            onHeightChange = remember { lastSessionLayHeightUpdater(sessionBoxMaxHeight) }
                        )
                    }
                }
            }
        }

        // The collapsed overlay comes after the animated panel in a Start-arranged row, so the
        // panel grows out to its left.
        CollapsedOverlayComposableTestNew(cardExpanded, shape, { onExpansionChange() })
    }
}

/**
 * The stored maximum only rises and never shrinks. Reports of 40 then 52 store 52, and a later 45
 * keeps 52. Each write to the state triggers recomposition of its readers.
 */
private fun oddsBackHeightUpdater(
    oddsBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (oddsBoxMaxHeight.intValue < height) {
        oddsBoxMaxHeight.intValue = height
    }
}

private fun oddsLayHeightUpdater(
    oddsBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (oddsBoxMaxHeight.intValue < height) {
        oddsBoxMaxHeight.intValue = height
    }
}

/**
 * Same grow-only rule as the odds updaters, applied to the shared session height.
 */
private fun secondLastSessionBackHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

private fun secondLastSessionLayHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

private fun lastSessionLayHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}

private fun lastSessionBackHeightUpdater(
    sessionBoxMaxHeight: MutableIntState
): (Int) -> Unit = { height ->
    if (sessionBoxMaxHeight.intValue < height) {
        sessionBoxMaxHeight.intValue = height
    }
}
