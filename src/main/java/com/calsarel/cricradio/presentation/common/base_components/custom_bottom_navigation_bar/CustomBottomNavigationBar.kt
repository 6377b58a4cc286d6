/*
 * Draws the five-tab bottom bar from a fixed item table and keeps its highlight in step with the
 * navigation back stack. Each tab is selected when its route equals the current destination's
 * route. Tapping another tab navigates with state saving, so each tab keeps its own stack. Only
 * the Live entry reads the two server strings; the other tabs use their resources.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen

/**
 * The route is the tab's identity, so routes in the table must be distinct for selection and the
 * same-route check to work.
 */
private data class BottomNavItem(val route: String, @StringRes val label: Int, @DrawableRes val icon: Int, @StringRes val iconDesc: Int)

/**
 * List order is the display order, left to right.
 */
private val bottomNavItems = listOf(
    BottomNavItem(Screen.HomeScreen.route, R.string.home, R.drawable.home_bottom_icon, R.string.home_icon_desc),
    BottomNavItem(Screen.MainMatchesScreen.route, R.string.matches, R.drawable.matches_bottom_icon, R.string.matches_icon_desc),
    BottomNavItem(Screen.LiveLeagueScreen.route, R.string.live, R.drawable.live_bottom_icon, R.string.live_icon_desc),
    BottomNavItem(Screen.PartsScreen.route, R.string.participation, R.drawable.participation_bottom_icon, R.string.participation_icon_desc),
    BottomNavItem(Screen.MoreScreen.route, R.string.more, R.drawable.more_bottom_icon, R.string.more_icon_desc),
)

/**
 * The five main tabs. The Live tab is the server's dynamic league tab: [dynamicTabText] is its
 * label and [dynamicTabUrl] its icon image, each falling back to the built-in one when blank.
 */
@Composable
fun CustomBottomNavigationBar(
    navController: NavController,
    dynamicTabText: String,
    dynamicTabUrl: String
) {
    /**
     * Read as state, so the bar recomposes on every navigation; before the graph has a destination
     * this is null and no tab is selected.
     */
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route

    NavigationBar(containerColor = MaterialTheme.colorScheme.background) {
        // The Live tab is found by route, so the dynamic label and icon follow the
        // LiveLeagueScreen route wherever it sits in the list.
        bottomNavItems.forEach { item ->
            val isLiveTab = item.route == Screen.LiveLeagueScreen.route
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = {
                    if (currentRoute != item.route) {
                        // Tapping the current tab does nothing. Otherwise the stack is popped back
                        // to Home while saving the popped screens' state, launchSingleTop prevents
                        // a second copy of the target, and restoreState brings back what that tab
                        // saved. Example: Home, Matches, a Matches detail, then tap Live gives
                        // Home, Live; tapping Matches again restores the detail.
                        navController.navigate(item.route) {
                            popUpTo(Screen.HomeScreen.route) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                icon = {
                    val painter = painterResource(id = item.icon)
                    if (isLiveTab && dynamicTabUrl.isNotBlank()) {
                        // The remote image loads asynchronously, and the built-in icon shows
                        // meanwhile and on failure, so a bad URL still leaves an icon.
                        AsyncImage(
                            model = dynamicTabUrl,
                            contentDescription = stringResource(id = item.iconDesc),
                            placeholder = painter,
                            error = painter,
                            modifier = Modifier.size(24.dp)
                        )
                    } else {
                        Icon(
                            painter = painter,
                            contentDescription = stringResource(id = item.iconDesc),
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                label = {
                    Text(
                        text = if (isLiveTab && dynamicTabText.isNotBlank()) dynamicTabText
                        else stringResource(id = item.label),
                        maxLines = 1
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.background
                )
            )
        }
    }
}
