/*
 * Builds the Compose screen that lists the user's active notification subscriptions in four
 * sections: matches, series, teams and players. ActiveNotificationsScreen collects the view
 * model's activeNotificationsState and asks it to fetch data when the screen is first composed. It
 * then hands each section's list, or null when that list is empty, to a per-section item
 * composable, together with the same view model. ActiveNotificationsBlock is a shared card
 * wrapper: a tinted header strip with rounded top corners sits above a content area with rounded
 * bottom corners.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.active_notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.presentation.common.custom_notifications.UserNotificationViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import kotlinx.coroutines.launch

@Composable
fun ActiveNotificationsScreen(
    navController: NavController,
    model: UserNotificationViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // screen.
    val state by model.activeNotificationsState.collectAsStateWithLifecycle()

    // takeIf turns an empty list into null, so a missing list and an empty one reach the section
    // items the same way. For example, blockMatch = emptyList() gives activeMatches = null, so one
    // null check covers both cases.
    val activeMatches = state.data?.blockMatch?.takeIf { it.isNotEmpty() }
    val activeTeams = state.data?.blockTeam?.takeIf { it.isNotEmpty() }
    val activeSeries = state.data?.blockSeries?.takeIf { it.isNotEmpty() }
    val activePlayers = state.data?.blockPlayers?.takeIf { it.isNotEmpty() }

    // Remembered so the same source survives recomposition. It is paired with indication = null
    // below, so tapping the top-bar text shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // This scope is tied to the composition, so anything launched from the click handler is
    // cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on every
    // recomposition triggered by new state.
    LaunchedEffect(Unit) {
        model.getUserNotification()
    }

    val grayTextColor = Color.Gray

    // ---------------- UI layout ----------------

    Column {
        // The Box lets the clickable text overlap the top bar, pinned to its end edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            MoreScreensTopBar(
                header = "Active Notifications",
                onBackClick = { navController.popBackStack() }
            )
            Text(
                text = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = MaterialTheme.spacing.medium)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // The click handler is not a suspending context, so the call is wrapped in
                        // a coroutine launched on the remembered scope.
                        scope.launch {
                            popBackStackAfterDelay(
                                navController
                            )
                        }
                    },
                color = primary500,
                fontWeight = FontWeight.Medium
            )
        }

        //now add a space of MaterialTheme.spacing.small below the top bar
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        // Sections appear in a fixed order: matches, series, teams, then players. This differs
        // from the order the lists are derived above. All four items are always emitted, even when
        // their list is null.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = MaterialTheme.spacing.medLarge)
        ) {

            item {
                ActiveMatchesItem(
                    activeMatches = activeMatches,
                    textColor = grayTextColor,
                    viewModel = model
                )
            }

            item {
                ActiveSeriesItem(
                    activeSeries = activeSeries,
                    textColor = grayTextColor,
                    viewModel = model
                )
            }

            item {
                ActiveTeamsItem(
                    activeTeams = activeTeams,
                    textColor = grayTextColor,
                    viewModel = model
                )
            }

            item {
                ActivePlayersItem(
                    activePlayers = activePlayers,
                    textColor = grayTextColor,
                    viewModel = model
                )
            }


        }
    }

}

/**
 * Wraps arbitrary content in a card with a header title, indented horizontally by the medium
 * spacing.
 */
@Composable
fun ActiveNotificationsBlock(
    header: String,
    content: @Composable () -> Unit,
) {
    val headerTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFontFamily
    )

    // The outer clip rounds all four corners of the whole card. The top and bottom shapes are also
    // given to each half's background, so the tint follows the same corners as the clip.
    val contentShape = RoundedCornerShape(
        MaterialTheme.size.small
    )

    val bottomShape = RoundedCornerShape(
        bottomEnd = MaterialTheme.size.small,
        bottomStart = MaterialTheme.size.small
    )

    val topShape = RoundedCornerShape(
        topEnd = MaterialTheme.size.small,
        topStart = MaterialTheme.size.small
    )

    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .clip(contentShape)
    ) {
        // The header tint uses alpha 0.3 against the body's 0.2, so the header strip reads
        // slightly darker than the content below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(topShape)
                .background(Color.DarkGray.copy(alpha = 0.3f), topShape)
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.small
                )
        ) {
            Spacer(modifier = Modifier.background(Color.Transparent))
            Text(text = header, style = headerTextStyle)
        }

        // The body uses only the smallest vertical padding, leaving row spacing to the content
        // passed in.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(bottomShape)
                .background(Color.DarkGray.copy(alpha = 0.2f), bottomShape)
                .padding(
                    horizontal = MaterialTheme.spacing.medSmall,
                    vertical = MaterialTheme.spacing.smallest
                ),
        ) {
            content()
        }
    }
}
