/*
 * Builds the app's Material 3 top bar, whose title, navigation icon and share sheet all follow the
 * current navigation route. CustomTopAppBar reads the route from the NavController's back stack,
 * picks a title and decides whether the home-only burger menu and logo appear, then passes these
 * to TopBarAppName and to TopAppBarIcon for each button. A remembered initiateShare flag links the
 * share button to ShareAppsBottomSheet: the button sets it and the sheet's callback clears it.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_top_app_bar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.bottom_sheets.ShareAppsBottomSheet
import com.calsarel.cricradio.presentation.common.ui.theme.primary200
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.lobsterFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopAppBar(
    drawerState: DrawerState,
    dynamicTabLabel: String,
    navController: NavController
) {
    val scope = rememberCoroutineScope()
    // Remembered so the share request survives recompositions, and set back to false once the
    // sheet is done.
    var initiateShare by remember {
        mutableStateOf(false)
    }
    // The sheet is composed only while the flag is true; its trailing lambda clears the flag,
    // which removes the sheet on the next recomposition.
    if (initiateShare) ShareAppsBottomSheet(
        sheetTitle = "Share App With Friends"
    ) {
        initiateShare = false
    }

    // Observed as state, so the bar recomposes on each navigation; before any destination exists
    // the route is null and falls to the empty title.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val showBurgerMenu = currentRoute == Screen.HomeScreen.route

    /**
     * * Getting Prepared Title For Top Bar
     */
    val tabTitle = when (currentRoute) {
        // Only this route takes its title from the caller, through dynamicTabLabel.
        Screen.LiveLeagueScreen.route -> dynamicTabLabel
        Screen.MainMatchesScreen.route -> "Matches"
        Screen.MoreScreen.route -> "More"
        Screen.PartsScreen.route -> "Participation"
        // On home showBurgerMenu is true, so TopBarAppName shows the app name and this "Home" text
        // is never displayed.
        Screen.HomeScreen.route -> "Home"
        else -> {
            ""
        }
    }
    TopAppBar(
        title = { TopBarAppName(title = tabTitle, showLogo = showBurgerMenu) },
        modifier = Modifier,
        navigationIcon = {
            if (showBurgerMenu) {
                TopAppBarIcon(
                    iconId = R.drawable.burger_menu_icon,
                    contentDescription = R.string.top_bar_burger_menu_desc
                ) {
                    // drawerState.open() suspends while the drawer animates, so it runs in this
                    // composition-bound scope rather than in the click handler itself.
                    scope.launch {
                        drawerState.open()
                    }
                }
            }
        },
        actions = {
            TopAppBarIcon(
                iconId = R.drawable.search_icon,
                contentDescription = R.string.search_icon_desc
            ) {
                navController.navigate(Screen.GlobalSearch.route)
            }
            TopAppBarIcon(
                iconId = R.drawable.share_match,
                contentDescription = R.string.share_icon_desc,
                iconSize = 20.dp
            ) {
                // Flipping the flag triggers the recomposition that composes the share sheet
                // above.
                initiateShare = true
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    )
}

@Composable
private fun TopBarAppName(title: String = "", showLogo: Boolean = true) {

    Text(
        text = if (showLogo) {
               stringResource(id = R.string.cric_radio)

        }else title
        ,
        style = if (showLogo) {
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                color = primary400,
                fontFamily = lobsterFontFamily,
            )
        }else TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = manropeFontFamily,
        )
    )
}

/**
 * Resolves the drawable and description string from resource ids and draws the icon on a
 * transparent button tinted primary200, sized 26dp unless the caller passes a size, as the share
 * icon does with 20dp.
 */
@Composable
private fun TopAppBarIcon(
    iconId: Int,
    contentDescription: Int,
    iconSize: Dp = 26.dp,
    onClick: () -> Unit
) {
    val iconPainter = painterResource(id = iconId)
    val iconDesc = stringResource(id = contentDescription)
    IconButton(
        onClick = onClick,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Transparent,
            contentColor = primary200
        )
    ) {
        Icon(
            painter = iconPainter,
            contentDescription = iconDesc,
            modifier = Modifier.size(iconSize)
        )
    }
}
