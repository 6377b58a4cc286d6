/*
 * Shows the view model's shorts as a two-column grid of thumbnail cards, each opening the
 * full-view screen at that short's position. HomeShortsPage collects the view model's response
 * state and passes each short and its index to ShortPreview. ShortPreview draws the card and
 * reports taps back through its callback. The grid state is passed in, so the caller owns and
 * keeps the scroll position.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.shorts.ShortData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.full_sss.shorts.FullShortsViewModel

@Composable
fun HomeShortsPage(
    navController: NavController,
    scrollState: LazyGridState,
    model: FullShortsViewModel = hiltViewModel(),
) {
    // Collecting the state makes the grid recompose whenever the view model publishes a new
    // response; `also` only names the nullable shorts wrapper for the block.
    model.response.collectAsState().value.shorts.also { response ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            // A null wrapper falls back to an empty list, so the grid renders with no items
            // instead of failing.
            itemsIndexed(response?.shorts ?: emptyList()) { index, short ->
                ShortPreview(
                    data = short
                ) {
                    // The grid index becomes the last route segment, so tapping the third card
                    // navigates to the route ending in "/2/0/0/2"; the full-view screen relies on
                    // that index matching its own list order.
                    navController.navigate(Screen.FullViewsScreen.route + "/2/0/0/$index")
                }
            }
        }
    }
}

@Composable
private fun ShortPreview(
    data: ShortData,
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Read from the current configuration, so the card height follows the device's screen height
    // in dp.
    val screenHeight = configuration.screenHeightDp.dp
    val style: TextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
    )
    Column() {
        Box(
            modifier = Modifier
                .height(screenHeight / 3)
                .clip(RoundedCornerShape(MaterialTheme.spacing.extraSmall))
                .clickable {
                    onClick()
                }
        ) {
            // One placeholder drawable is shown while loading, on load failure and when the
            // thumbnail is null; FillBounds stretches the image to the box, ignoring its aspect
            // ratio.
            AsyncImage(
                model = data.thumbnail,
                contentDescription = data.description,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.scorecard_placeholder),
                error = painterResource(id = R.drawable.scorecard_placeholder),
                fallback = painterResource(id = R.drawable.scorecard_placeholder),
                contentScale = ContentScale.FillBounds
            )
        }
        // A null description shows the literal text "NAN", cut to two lines.
        Text(
            text = data.description ?: "NAN",
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            maxLines = 2,
            style = style
        )
    }
}
