/*
 * Builds the Contact Us screen in Compose: the screen asks its view model for the "contactUs"
 * dynamic page once, then shows a top bar and a card of five label/value rows. ContactUsDetails
 * reads the contact fields from the view model's state flow, and each ContactDetailedRow turns a
 * tap on its value into a URI opened through the platform URI handler. Before the response
 * arrives, every field is null and each row shows an empty string, so the layout renders without
 * waiting. The scheme of the opened URI depends on the row's ContactDetailType.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.BottomSheetColor

/**
 * Declared top-level and public, so other files in this package can reference it directly.
 */
val LightGreen = Color(0xFF008B78)

@Composable
fun ContactUsScreen(
    navController: NavController,
    viewModel: DynamicPageViewModel = hiltViewModel()
) {

    val background = MaterialTheme.colorScheme.background

    // Keyed on Unit, so the request runs once each time the screen enters composition, not on
    // every recomposition; leaving the screen and coming back starts a new request.
    LaunchedEffect(key1 = Unit) {
        viewModel.getDynamicPage("contactUs")
    }

    // The outer modifier paints the theme background and pads the whole Scaffold, while
    // containerColor fills the Scaffold's own surface inside that padding.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar = {
            ContactUsTopBar(navController)
        },
        containerColor = BottomSheetColor

    ) {
        // padding(it) applies the Scaffold's inner padding so the content starts below the top bar
        // instead of under it.
        Column(
            modifier = Modifier
                .background(background)
                .padding(it)
                .padding(MaterialTheme.spacing.extraSmall),
        ) {
            ContactUsDetails(viewModel)
        }
    }
}

@Composable
fun ContactUsTopBar(navController: NavController) {

    val style = TextStyle(
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = ManropeFontFamily
    )
    val background = MaterialTheme.colorScheme.background
    // Modifier order matters here: fillMaxWidth fixes the width, so the later size call can only
    // set the height. The bar therefore spans the width minus padding and is one medium icon tall,
    // and the rounded background is drawn after sizing.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(MaterialTheme.spacing.small)
        .size(MaterialTheme.size.mediumIconSize)
        .background(
            background,
            RoundedCornerShape(MaterialTheme.spacing.extraLarge)
        )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // clip runs before clickable, so the press area is a circle; the corner radius equals the
        // icon size, which fully rounds it. navigateUp pops back to the previous destination.
        val backIconModifier = Modifier
            .size(MaterialTheme.size.mediumIconSize)
            .clip(RoundedCornerShape(MaterialTheme.size.mediumIconSize))
            .clickable(
                onClick = {
                    navController.navigateUp()
                }
            )
            .align(Alignment.CenterStart)

        Image(
            painter = painterResource(R.drawable.back_icon),
            contentDescription = "go back icon",
            modifier = backIconModifier
        )

        // Aligned to the center of the whole Box rather than the space beside the icon, so the
        // title stays centered across the full bar width.
        val contactUsStyle = Modifier
            .align(Alignment.Center)

        Text(
            text = "Contact Us",
                modifier = contactUsStyle,
                style = style,
                textAlign = TextAlign.Center
            )
        }
    }

@Composable
fun ContactUsDetails(viewModel: DynamicPageViewModel) {
    val style1 = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = ManropeFontFamily
    )
    val style2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = ManropeFontFamily,
        textDecoration = TextDecoration.Underline
    )
    // Collection pauses while the lifecycle is below STARTED, and response stays null until the
    // view model publishes one.
    val uiState = viewModel.dynamicPageResponseStateFlow.collectAsStateWithLifecycle()
    val response = uiState.value.response
    val contactUsData = response?.data?.contactUs
    Card(
        shape = RoundedCornerShape(MaterialTheme.spacing.small),
        modifier = Modifier
            .padding(vertical = MaterialTheme.spacing.small)
            .fillMaxHeight(),
        colors = CardDefaults.cardColors(
            containerColor = Color.DarkGray,
        )
    ) {
        Column(
            modifier = Modifier
                .padding(MaterialTheme.spacing.small)
        ){
            // Company name reuses the value style with the underline removed, because its click
            // branch does nothing and it should not look like a link.
            ContactDetailedRow(
                "Company Name:",
                contactUsData?.companyName ?:"",
                style1,
                style2.copy(textDecoration = null),
                contactDetailType = ContactDetailType.COMPANY_NAME
            )
            ContactDetailedRow("Website:", contactUsData?.website ?:"", style1, style2, contactDetailType = ContactDetailType.WEBSITE)
            ContactDetailedRow("Mobile No:", contactUsData?.mobileNo ?:"",style1, style2, contactDetailType = ContactDetailType.MOBILE_NO)
            ContactDetailedRow("Email ID:", contactUsData?.emailId ?:"", style1, style2, contactDetailType = ContactDetailType.EMAIL_ID)
            ContactDetailedRow("WhatsApp No:", contactUsData?.whatsappNo ?:"",style1, style2, contactDetailType = ContactDetailType.WHATSAPP_NO)
        }
    }

}

@Composable
fun ContactDetailedRow(
    header:String,
    aboutHeader: String,
    style1: TextStyle,
    style2: TextStyle,
    contactDetailType: ContactDetailType
){
    // A tap only sets this flag; the resulting recomposition reads it below and performs the
    // action.
    var itemClicked by remember{
        mutableStateOf(false)
    }
    val uriHandler = LocalUriHandler.current
    // Remembered so the same source survives recompositions; together with indication = null, the
    // value text shows no ripple when tapped.
    val interactionSource by remember{ mutableStateOf(MutableInteractionSource()) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.extraSmall, vertical = MaterialTheme.spacing.small)
    ) {
        // Weights 1 and 1.2 split the row width, giving the label about 45% (1/2.2) and the value
        // about 55%. The marquee scrolls only text wider than its slot, and Int.MAX_VALUE
        // iterations keep it repeating.
        Text(
            text = header,
            modifier = Modifier
                .weight(1f)
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                ),
            style = style1
        )
        Text(
            text = aboutHeader,
            modifier = Modifier
                .weight(1.2f)
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        itemClicked = true
                    }
                ),
            style = style2
        )
    }
    // A click is consumed on the next composition and opens the matching URI scheme
    if (itemClicked){
        // Cleared before opening the URI, so a later recomposition does not open it a second time.
        itemClicked =false
        when(contactDetailType){
            ContactDetailType.COMPANY_NAME -> {}
            ContactDetailType.WEBSITE -> {
                // A failure from openUri, such as no app being able to handle the URI, is printed
                // and otherwise ignored, so the screen keeps running.
                try {
                    // The website string is passed unchanged with no scheme added, so it opens
                    // according to whatever scheme the stored value carries.
                    uriHandler.openUri(aboutHeader)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ContactDetailType.MOBILE_NO -> {
                try {
                    // For example, "12345" becomes "tel:12345", and an empty value becomes just
                    // "tel:".
                    uriHandler.openUri("tel:$aboutHeader")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ContactDetailType.EMAIL_ID -> {
                try {
                    // A mailto URI is built from the raw address with no encoding applied.
                    uriHandler.openUri("mailto:$aboutHeader")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ContactDetailType.WHATSAPP_NO -> {
                try {
                    uriHandler.openUri("https://wa.me/$aboutHeader")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
fun ContactUsPreview() {
    // The preview renders only the top bar, in dark theme. Its NavController has no back stack, so
    // tapping back has nowhere to go.
    val navController = rememberNavController()
    CricRadioTheme(darkTheme = true){
        ContactUsTopBar(navController)
    }
}
