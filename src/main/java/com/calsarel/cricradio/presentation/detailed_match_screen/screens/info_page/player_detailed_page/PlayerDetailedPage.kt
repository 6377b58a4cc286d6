package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.IconData
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.custom_notifications.CustomNotificationsDialog
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.ScreensTopBar
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.screens.PlayerCareer
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.screens.PlayerOverview
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchLiveDateVenueIcon
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar

val SurfaceColor = Color(0xFF121212)
val GoldColor = secondary400
@Composable
fun PlayerDetailedPage(
    navController: NavController,
    viewModel: PlayerDetailedViewModel = hiltViewModel()
) {
    // This stays null until the view model delivers a response, so playerData may reach the pages
    // as null.
    val playerResponse = viewModel.playerResponse.collectAsStateWithLifecycle().value
    val playerData = playerResponse?.responseData?.player
    // Until the response arrives, "Player" is shown as the top bar title and as the dialog's
    // teamTitle.
    val name = playerData?.name ?: "Player"
    // The order here is the pager index order, so it must match the branches in the when block
    // below.
    val headers = mutableListOf(
        PagerHeader(R.string.player_overview),
        PagerHeader(R.string.player_career),
        PagerHeader(R.string.player_records),
        PagerHeader(R.string.stories)
    )
    // The page count is read from headers, so adding or removing a header changes the number of
    // pages. Pages 2 and 3 still exist and can be swiped to.
    val pagerState = rememberPagerState { headers.size }
    val iconData = IconData(
        drawableId = R.drawable.notification_bell_icon,
        descriptionId = R.string.set_notification
    )
    // Plain remember keeps the flag across recompositions but loses it on configuration change.
    var openNotificationDialog by remember {
        mutableStateOf(false)
    }
    AnimatedVisibility(visible = openNotificationDialog) {
        CustomNotificationsDialog(
            player = name,
            onDismiss = {
                openNotificationDialog = false
            }
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            ScreensTopBar(
                title= name,
                false,
                onBackClick = {
                    navController.popBackStack()
                }
            )
            // CenterEnd inside the shared Box places the bell over the right end of the top bar.
            Box(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medium)
                    .align(Alignment.CenterEnd)
            ) {
                MatchLiveDateVenueIcon(
                    iconData = iconData
                ) {
                    openNotificationDialog = true
                }
            }
        }
        // Driving selectedIndex from currentPage keeps the highlighted header in step with swipes.
        ScrollablePagerHeadersBar(
            headers = headers,
            selectedIndex = pagerState.currentPage,
            pagerState = pagerState,
        )
        HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { index ->
            // Only the overview and career pages have content
            when (index) {
                0 -> {
                    PlayerOverview(playerData)
                }

                1 -> {
                    PlayerCareer(playerData)

                }
            }

        }
    }
}
