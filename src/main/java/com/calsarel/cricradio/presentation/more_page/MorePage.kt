/*
 * Builds a "More" screen: a premium-plan summary card sits above a scrollable list of labelled
 * rows, and each row navigates to a route when tapped. MorePage passes its NavController both to
 * CustomScaffold and to every NavigationRow, and each row calls navigate itself, so that
 * controller is the only thing they share. PremiumCard takes just a display string and has no
 * click handling. Every composable rebuilds its text styles from the current MaterialTheme on each
 * composition, so theme changes reach them without extra state.
 */
package com.calsarel.cricradio.presentation.more_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.base_components.custom_scaffold.CustomScaffold
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixed
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun MorePage(navController: NavController){
    // The drawer state is remembered so it survives recomposition and starts closed.
    CustomScaffold(rememberDrawerState(DrawerValue.Closed), navController, false) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card sits in the outer, non-scrolling column, so it stays pinned at the top
            // while only the rows below it scroll.
            PremiumCard()
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
            // The scroll state is remembered, so the list keeps its position across
            // recompositions.
            Column (
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                NavigationRow("Series", Screen.SeriesListScreen.route, navController)
                NavigationRow("Team", Screen.BrowseMatchesScreen.route, navController)
                // The destination gets an extra path segment here, e.g. a base route of "result"
                // becomes "result/RESULT_SCREEN". The navigation graph must declare a pattern that
                // matches the full string, or navigate throws IllegalArgumentException.
                NavigationRow("Result", Screen.ResultScreen.route + "/RESULT_SCREEN", navController)
                NavigationRow("Player", Screen.PlayersScreen.route, navController)
                NavigationRow("Ranking", Screen.RankingScreen.route, navController)
                NavigationRow("Active Notification", Screen.ActiveNotificationsScreen.route, navController)
                NavigationRow("Disclaimer", Screen.DisclaimerScreen.route, navController)
                NavigationRow("Terms & Conditions", Screen.TermsAndConditionsScreen.route, navController)
                NavigationRow("About Us", Screen.AboutUsScreen.route, navController)
            }
        }
    }

}

/**
 * The plan name comes from the caller, but the "(Free trial)" suffix is fixed, so it appears for
 * any plan passed in.
 */
@Composable
fun PremiumCard(
    currentPlan : String = "Premium"
){
    val shape = RoundedCornerShape(MaterialTheme.sizes.small)
    // Onsurface at 30% opacity gives the muted label colour shared by the "Current Plan" caption
    // and, with overrides, the trial suffix.
    val HintTestColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .3f)
    val smallHintTextStyle = TextStyle(
        color = HintTestColor,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )
    val boldTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )
    // The colour set here is overridden with transparent where the style is used below.
    val seeAllPlanTextStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // SpaceBetween pushes the plan info to the start and the invisible link to the end, so the
    // link still reserves its width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(color = onPrimaryFixed, shape)
            .padding(
                horizontal = MaterialTheme.spacing.medLarge,
                vertical = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.premium),
                contentDescription = "premium user",
                modifier = Modifier
                    .size(MaterialTheme.sizes.extraLarge),
            )
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                Text("Current Plan", style = smallHintTextStyle)
                // Bottom alignment lines up the smaller suffix with the baseline area of the
                // larger plan name. The extra 2.dp bottom padding lifts the suffix slightly off
                // that edge.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(currentPlan, style = boldTextStyle)
                    Text(
                        "(Free trial)",
                        style = smallHintTextStyle.copy(
                            color = Color.Gray,
                            fontSize = 10.sp
                        ),
                        modifier = Modifier.padding(
                            start = 2.dp,
                            bottom = 2.dp
                        )
                    )
                }

            }
        }
        // Kept in the layout but drawn invisible
        Text("See All Plans >", style = seeAllPlanTextStyle.copy(color = Color.Transparent))
    }

}

/**
 * When enabled is false, the row still draws and still takes taps but does not navigate, and its
 * arrow is hidden. Every call in MorePage uses the default, true.
 */
@Composable
fun NavigationRow(label: String, route : String, navController: NavController, enabled: Boolean = true){
    val shape = RoundedCornerShape(MaterialTheme.sizes.small)
    val labelTestStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // Modifier order matters here. The bottom padding comes before clip and background, so the gap
    // between rows stays unpainted and cannot be tapped. The clickable comes before the inner
    // padding, so the whole tile, padding included, is the touch target.
    Row(
        modifier = Modifier
            .padding(bottom = MaterialTheme.spacing.small)
            .fillMaxWidth()
            .clip(shape)
            .background(color = Color(0xFF1A1C1E), shape)
            .clickable {
                // Enabled is checked inside the lambda instead of being passed to clickable. A
                // disabled row therefore still receives clicks, but they do nothing.
                if (enabled) {
                    navController.navigate(route)
                }
            }
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.medSmallAvg
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, style = labelTestStyle)
        // In the disabled state, a transparent tint is used instead of removing the icon. The icon
        // keeps its space, so the label and row height stay the same in both states.
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowForwardIos,
            contentDescription = "go to $label screen",
            modifier = Modifier.size(MaterialTheme.sizes.smallestIconSize),
            tint = if (enabled) Color.Gray else Color.Transparent
        )
    }
}
