/*
 * Shows the terms-and-conditions page. On first composition it asks the view model to load the
 * dynamic page keyed "tc". It then draws a top bar with a back button and a card whose text comes
 * from the view model's state flow. TermsAndConditionsScreen owns the view model and hands it to
 * TNCDetails, which collects the flow and turns the HTML in the response's tc field into plain
 * text. Until a response with tc arrives, the card shows an empty string.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@Composable
fun TermsAndConditionsScreen(navController: NavHostController, viewModel: DynamicPageViewModel = hiltViewModel()) {

    // Keyed on Unit, so the request runs once each time the screen enters composition, and
    // recompositions caused by the loaded state do not fetch again.
    LaunchedEffect(Unit) {
        // The key "tc" picks the page to load; TNCDetails reads the result back from
        // response.data.tc.
        viewModel.getDynamicPage("tc")
    }

    // The Scaffold background and containerColor both use bottomSheetColor, so the outer padding
    // gap shows the same colour as the content.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(bottomSheetColor)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar = { TNCTopBar(navController) },
        containerColor = bottomSheetColor
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(bottomSheetColor)
                .padding(innerPadding)
                .padding(MaterialTheme.spacing.extraSmall)
        ) {
            TNCDetails(viewModel)
        }
    }
}

@Composable
fun TNCTopBar(navController: NavHostController) {
    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box paints the round primary500 disc behind the icon; both are sized mediumIconSize,
        // so the disc and the icon line up.
        Box(
            modifier = Modifier
                .size(MaterialTheme.size.mediumIconSize)
                .background(
                    color = primary500,
                    shape = RoundedCornerShape(MaterialTheme.spacing.extraLarge)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Clip is applied before clickable, so the press ripple stays inside the rounded
            // shape. A tap navigates to the More screen route.
            Image(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "go back icon",
                modifier = Modifier
                    .size(MaterialTheme.size.mediumIconSize)
                    .clip(RoundedCornerShape(MaterialTheme.size.mediumIconSize))
                    .clickable { navController.navigate(Screen.MoreScreen.route) }
            )
        }
        // weight(1f) gives the title all the width left after the button, so it is centred in that
        // space and not across the whole bar.
        Text(
            text = "Terms and Conditions",
            modifier = Modifier
                .weight(1f),
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TNCDetails(viewModel: DynamicPageViewModel) {

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
        letterSpacing = MaterialTheme.fontSize.minLetterSpacing
    )

    val shape = RoundedCornerShape(MaterialTheme.size.small)

    // The gradient runs from transparent at the top to bluishGray, so the hairline border fades in
    // and is invisible along the top edge.
    val borderShape = Brush.verticalGradient(
        colors = listOf(Color.Transparent, bluishGray, bluishGray)
    )

    val modifier = Modifier
        .padding(horizontal = MaterialTheme.spacing.extraSmall)
        .fillMaxWidth()
        .border(
            width = Dp.Hairline,
            brush = borderShape,
            shape = shape,
        )

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val tncState = viewModel.dynamicPageResponseStateFlow.collectAsStateWithLifecycle()
    // Kept with remember, so the last converted text survives recompositions; if tc later becomes
    // null, the previous text stays shown.
    val text = remember { mutableStateOf("") }

    // Runs on every recomposition where tc is non-null. toString() drops the Spanned styling, so
    // "<b>Rules</b>" becomes plain "Rules".
    tncState.value.response?.data?.tc?.let {
        text.value = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString()
    }

    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.background)
    ) {
        // A LazyColumn with a single item lets long terms text scroll inside the card.
        LazyColumn {
            item {
                Text(
                    text = text.value,
                    modifier = Modifier
                        .padding(MaterialTheme.spacing.small),
                    style = textStyle
                )
            }
        }
    }
}
