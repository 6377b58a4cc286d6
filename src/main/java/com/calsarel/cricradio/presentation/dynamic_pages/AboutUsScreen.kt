/*
 * Shows the about-us page in a Scaffold with a top bar and a details card. AboutUsScreen asks the
 * view model for the "aboutUs" dynamic page, then passes that same view model instance to
 * AboutUsScreenDetails. AboutUsScreenDetails observes the view model's page state and renders the
 * returned HTML as scrollable plain text. Because the request and the display share one view
 * model, the card recomposes with the text as soon as the response reaches the state flow.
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
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.bluishGray
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@Composable
fun AboutUsScreen(
    navController: NavHostController,
    viewModel: DynamicPageViewModel = hiltViewModel()
)
{
    // Keyed on Unit, so the request runs once when the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getDynamicPage("aboutUs")
    })
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(bottomSheetColor)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar={
            AboutUsScreenTopBar(
                navController=navController
            )
        },
        containerColor = bottomSheetColor,
        content = {innerPadding->
            Column(
                modifier = Modifier
                    .background(bottomSheetColor)
                    .padding(innerPadding)
                    .padding(MaterialTheme.spacing.extraSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the same view model that made the request, so it reads the state that
                // request fills.
                AboutUsScreenDetails(viewModel)
            }
        }
    )
}
@Composable
fun AboutUsScreenTopBar(navController: NavHostController){
    val mediumRegularTextStyle= TextStyle(
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = manropeFontFamily)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed-size box with a primary-coloured rounded background, holding the icon centred.
        Box(
            modifier = Modifier
                .size(MaterialTheme.sizes.mediumIconSize)
                .background(
                    color = primary500,
                    shape = RoundedCornerShape(MaterialTheme.spacing.extraLarge)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The clip comes before clickable, so the touch ripple is clipped to the rounded
            // shape. The corner radius equals the full icon size, and radii larger than half the
            // side are capped at half, so the shape is a circle.
            Image(
                painter = painterResource(R.drawable.back_icon),
                contentDescription = "go back icon",
                modifier = Modifier
                    .size(MaterialTheme.sizes.mediumIconSize)
                    .clip(RoundedCornerShape(MaterialTheme.sizes.mediumIconSize))
                    .clickable {
                        // Navigates to the home route rather than popping the current entry, so
                        // home is reached from here whatever screen came before.
                        navController.navigate(Screen.HomeScreen.route)
                    }
            )
        }
        // weight(1f) gives the title all width left after the icon, so the text is centred in that
        // remaining space, not across the whole row.
        Text(
            text = "About Us",
            modifier = androidx.compose.ui.Modifier
                .weight(1f),
            style = mediumRegularTextStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun AboutUsScreenDetails(
    viewModel: DynamicPageViewModel
)
{
    val fontSize= MaterialTheme.typography.bodySmall.fontSize
    val TextStyle= TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily,
        letterSpacing = MaterialTheme.fontSize.minLetterSpacing
    )
    val cardShape = RoundedCornerShape(MaterialTheme.sizes.small)
    // Gradient stops are spread evenly: transparent at the top, bluishGray from halfway down. The
    // top half of the border fades in and the bottom half is solid.
    val borderShape = Brush.verticalGradient(
        listOf(
            Color.Transparent, bluishGray, bluishGray
        )
    )
    // The lifecycle-aware collector stops collecting while the screen is below the started state
    // and resumes when it returns.
    val state=viewModel.dynamicPageResponseStateFlow.collectAsStateWithLifecycle().value
    // The page content arrives as HTML; show it as plain text
    val aboutUs=Html.fromHtml(
        state.response?.data?.aboutUs?:"",
        Html.FROM_HTML_MODE_COMPACT
    ).toString()
    Card(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.extraSmall)
            .fillMaxWidth()
            .border(
                width = Dp.Hairline,
                brush = borderShape,
                shape = cardShape
            ),
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
    ) {
        // A lazy list with a single item makes the whole text scrollable inside the card. Because
        // it is one item, the full text is laid out at once and is not split into smaller pieces.
        LazyColumn(){
            item {
                Text(
                    text = aboutUs,
                    modifier=Modifier
                        .padding(MaterialTheme.spacing.small),
                    style = TextStyle,

                )
            }
        }

    }

}
