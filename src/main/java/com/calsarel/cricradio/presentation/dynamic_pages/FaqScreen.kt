/*
 * Shows an FAQ page in Compose. FaqScreen asks the shared DynamicPageViewModel to load FAQ data
 * and lays out a Scaffold holding a top bar and a details card. FaqScreenDetails reads the view
 * model's FAQ state flow and unwraps the nested response into a list. It then shows each entry's
 * question and answer as plain text with the HTML removed. The top bar's back image navigates to
 * the home route, and the preview renders only the top bar in dark theme.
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@Composable
fun FaqScreen(
    navController: NavHostController,
    viewModel: DynamicPageViewModel = hiltViewModel(),
) {

    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on each
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.getFaqData()
    }

    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(bottomSheetColor)
        .padding(MaterialTheme.spacing.extraSmall),
        topBar = {
            FaqScreenTopBar(navController = navController)
        },
        containerColor = bottomSheetColor,
        content = {
            Column(
                modifier = Modifier
                    .background(bottomSheetColor)
                    .padding(it)
                    .padding(MaterialTheme.spacing.extraSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The same view model instance is passed down, so the details read the state that
                // getFaqData fills.
                FaqScreenDetails(viewModel)
            }
        })
}

@Composable
fun FaqScreenTopBar(
    navController: NavHostController,
) {
    // For Top Bar
    val topBarStyle = TextStyle(
        fontWeight = FontWeight.ExtraBold,
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(MaterialTheme.sizes.mediumIconSize)
                .background(primary500, shape = RoundedCornerShape(MaterialTheme.spacing.extraLarge)),
            contentAlignment = Alignment.Center,
        ){
            Image(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "go back icon",
                modifier = Modifier
                    .size(MaterialTheme.sizes.mediumIconSize)
                    .clip(RoundedCornerShape(MaterialTheme.sizes.mediumIconSize))
                    .clickable {
                        // This calls navigate with the home route rather than popping the back
                        // stack, so the home screen is pushed as a destination on top of this one.
                        navController.navigate(Screen.HomeScreen.route)
                    })
        }
        // weight(1f) gives the title the row's remaining width, so TextAlign.Center centers it in
        // the space to the right of the icon, not across the full row.
        Text(text = "FAQs",
            modifier = Modifier
                .weight(1f)
                .padding(end = MaterialTheme.spacing.extraSmall),
            textAlign = TextAlign.Center,
            style = topBarStyle)
    }
}

@Composable
fun FaqScreenDetails(viewModel: DynamicPageViewModel){

    val questionStyle = TextStyle(
        fontWeight = FontWeight.W600,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontFamily = manropeFontFamily,
        letterSpacing = MaterialTheme.fontSize.minLetterSpacing
    )

    val answerStyle = TextStyle(
        fontWeight = FontWeight.W400,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.60f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = manropeFontFamily,
        letterSpacing = MaterialTheme.fontSize.minLetterSpacing
    )

    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // this function with the latest value.
    val faqResponse = viewModel.faqResponseStateFlow.collectAsStateWithLifecycle().value
    // A null at any level of the chain, such as before data arrives or when the result has no
    // faqs, yields an empty list, and the LazyColumn then shows nothing.
    val faqs = faqResponse.data?.responseData?.result?.faqs ?: emptyList()

    val shape = RoundedCornerShape(MaterialTheme.sizes.small)
    // With three evenly spaced stops, the outline fades from transparent to bluishGray over the
    // top half and stays solid bluishGray over the bottom half.
    val brush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            bluishGray,
            bluishGray
        )
    )

    // The same shape is used for the border and the card, so the gradient outline follows the
    // rounded corners.
    Card (modifier = Modifier
        .padding(horizontal = MaterialTheme.spacing.small)
        .fillMaxWidth()
        .border(
        width = Dp.Hairline,
        brush = brush,
        shape = shape,
    ),shape = shape, colors = CardDefaults.cardColors(MaterialTheme.colorScheme.background)
    ){
        LazyColumn (modifier = Modifier.padding(MaterialTheme.spacing.extraSmall)){
            // Items are indexed by position because list entries may themselves be null, which is
            // handled below with faq?.
            items(faqs.size) { index ->
                val faq = faqs[index]

                // FROM_HTML_MODE_COMPACT parses the markup into styled text, and toString drops
                // the styling so only plain characters remain. A null question becomes an empty
                // string, which leaves just the "Que. " prefix.
                val question = Html.fromHtml(
                    faq?.question ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
                val answer = Html.fromHtml(
                    faq?.answer ?: "",Html.FROM_HTML_MODE_COMPACT).toString()

                // Both Text calls are emitted inside one lazy item, so a question and its answer
                // are composed and scrolled together.
                Text(text = "Que. ${question}", modifier = Modifier.padding(MaterialTheme.spacing.small), style = questionStyle)

                Text(text = "Ans. ${answer}", modifier = Modifier.padding(MaterialTheme.spacing.small), style = answerStyle)
            }
        }
    }

}

@Preview
@Composable
fun FaqScreenTopBarPreview(){
    // A throwaway controller from rememberNavController lets the top bar render in the preview
    // without a real navigation graph.
    val navController = rememberNavController()
    CricRadioTheme(darkTheme = true) {
        FaqScreenTopBar(navController = navController)
    }
}
