/*
 * Opens the full view for a tapped news row after logging a content-view event with the given
 * context.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import android.content.Context
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.logMeta

internal class NewsLazyListItemClickAction(private val context: Context, private val navController: NavController, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        logMeta("fb_mobile_content_view", context)
        // The index fills the second path segment, with the other segments fixed at 0; for index 3
        // the route is the screen route followed by /0/3/0/0.
        navController.navigate(
            Screen.FullViewsScreen.route
                    + "/0/" + index.toString() + "/0/0"
        )
    }
}
