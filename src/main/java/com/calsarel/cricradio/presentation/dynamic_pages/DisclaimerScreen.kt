/*
 * Shows the disclaimer page. When the screen first composes, it asks the view model for the
 * "disclaimer" dynamic page. It then draws a top bar with a back button, above a card that shows
 * the HTML from the view model's state flow as plain text. DisclaimerScreen owns the Scaffold and
 * passes its view model to DisclaimerDetails, which recomposes whenever the flow emits. Until a
 * response with disclaimer text arrives, the card shows an empty string. The preview renders only
 * the top bar.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.bluishGray
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@Composable
fun DisclaimerScreen(
    navController: NavHostController,
    viewModel: DynamicPageViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the request runs once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(key1 = Unit) {
        viewModel.getDynamicPage("disclaimer")
    }
    // The padding comes after the background, so the extra-small inset around the Scaffold is
    // still painted bottomSheetColor.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(bottomSheetColor)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar = {
            DisclaimerTopBar(navController)
        },
        containerColor = bottomSheetColor
    ) {
        // padding(it) applies the Scaffold's content padding so the details start below the top
        // bar instead of under it. The second padding adds a further extra-small inset.
        Column(
            modifier = Modifier
                .background(bottomSheetColor)
                .padding(it)
                .padding(MaterialTheme.spacing.extraSmall)
        ) {
            DisclaimerDetails(viewModel)

        }
    }
}

@Composable
fun DisclaimerTopBar(
    navController: NavHostController,
) {
    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = manropeFontFamily
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(MaterialTheme.size.mediumIconSize)
                .background(
                    color = primary500,
                    shape = RoundedCornerShape(MaterialTheme.spacing.extraLarge)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The corner radius equals the icon size, which is more than half of each side, so the
            // clip is a circle. The click ripple is confined to that circle.
            Image(
                modifier = Modifier
                    .size(MaterialTheme.size.mediumIconSize)
                    .clip(RoundedCornerShape(MaterialTheme.size.mediumIconSize))
                    .clickable {
                        // This pushes the home route onto the back stack without popping, so the
                        // disclaimer entry stays beneath home.
                        navController.navigate(Screen.HomeScreen.route)
                    },
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "go back icon"
            )
        }
        // weight(1f) gives the title all the width left after the icon, so the text is centred in
        // that remaining space rather than across the whole row.
        Text(
            text = "Disclaimer",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
@Composable
fun DisclaimerDetails(
    viewModel: DynamicPageViewModel
) {
    val typeStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        letterSpacing = MaterialTheme.fontSize.minLetterSpacing
    )
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    // The border gradient runs from transparent at the top to bluishGray, so the hairline edge
    // fades in downward. Two of the three colour stops are bluishGray, so the lower part keeps a
    // solid tone.
    val brush = Brush.verticalGradient(listOf(Color.Transparent, bluishGray, bluishGray))
    // The Elvis operator falls back to "" when response, data or disclaimer is null, so
    // Html.fromHtml always gets a string. Reading .value here makes this composable recompose
    // whenever the collected state changes.
    val discription =
        viewModel.dynamicPageResponseStateFlow.collectAsStateWithLifecycle().value.response?.data?.disclaimer?:""
    val modifier =  Modifier
        .padding(horizontal = MaterialTheme.spacing.extraSmall)
        .fillMaxWidth()
    Card(
        modifier = modifier
            .border(width = Dp.Hairline, brush = brush, shape = shape),
        shape = shape,
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.background)
    ) {
        // A single-item LazyColumn gives the card vertical scrolling when the disclaimer text is
        // longer than the screen.
        LazyColumn {
            item {
                // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
                // toString() then drops styling spans, so only the plain characters reach the
                // Text.
                Text(
                    modifier = Modifier
                        .padding(MaterialTheme.spacing.small),
                    text = Html.fromHtml(discription, Html.FROM_HTML_MODE_COMPACT).toString(),
                    style = typeStyle
                )
            }


        }
    }

}

@PreviewLightDark()
@Composable
fun DisclaimerTopBarPreview() {
    // rememberNavController supplies the controller that DisclaimerTopBar needs so the bar can
    // render in the preview.
    val navController = rememberNavController()
    CricRadioTheme(true) {
        DisclaimerTopBar(
            navController = navController,
        )
    }
}
