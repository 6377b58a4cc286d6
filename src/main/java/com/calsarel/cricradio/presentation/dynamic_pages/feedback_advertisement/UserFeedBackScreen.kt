/*
 * Builds a feedback form screen: a top bar with a back button that navigates to the home route,
 * and a scrolling column of four text fields with a Submit button. Each field keeps its own
 * displayed text and pushes every edit up to FeedBackContent, which stores the four values in
 * local state. Pressing Submit sets a flag only when all four values are non-empty. An effect
 * keyed on that flag builds a UserFeedbackBody, hands it to the view model's addUserFeedBack and
 * then navigates home. Field values are held with remember, so they are not restored after a
 * configuration change.
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackBody
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.user_account.user_profile.CountryCodeDropDownMenu

/**
 * Hosts the form in a Scaffold; the view model comes from Hilt unless a caller passes one, and it
 * is handed down to FeedBackContent along with the nav controller.
 */
@Composable
fun UserFeedBackScreen(navController: NavHostController, viewModel: FeedbackAdvertisementViewModel = hiltViewModel()) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar = {
            FeedBackTopBar(navController = navController)
        },
        containerColor = MaterialTheme.colorScheme.surface
    ){
        // Padding with the Scaffold's inner padding keeps the form below the top bar; the extra
        // spacing is added on top of the Scaffold's own outer padding.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(it)
                .padding(MaterialTheme.spacing.extraSmall)
        ) {
            FeedBackContent(viewModel,navController)
        }
    }
}
/**
 * Draws a row holding a round back button and a centred title.
 */
@Composable
fun FeedBackTopBar(navController: NavHostController) {
    val textTypographyStyle = MaterialTheme.typography.bodyLarge
    // Takes only the font size from bodyLarge and sets its own weight, font family and centre
    // alignment.
    val style = TextStyle(
        fontSize = textTypographyStyle.fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(MaterialTheme.size.mediumIconSize)
                .background(
                    primary500, RoundedCornerShape(MaterialTheme.spacing.extraLarge)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Clipping to a rounded shape before clickable keeps the touch ripple inside the
            // circle drawn by the Box behind it.
            Image(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "go back icon",
                modifier = Modifier
                    .size(MaterialTheme.size.mediumIconSize)
                    .clip(RoundedCornerShape(MaterialTheme.size.mediumIconSize))
                    .clickable {
                        navController.navigate(Screen.HomeScreen.route)
                    }
            )
        }
        // The weight fills the rest of the row, and end padding equal to the icon width balances
        // the back button on the left, so the centred title sits in the middle of the whole row.
        Text(
            text = "Share Feedback",
            modifier = Modifier
                .weight(1f)
                .padding(end = MaterialTheme.size.mediumIconSize),
            style = style
        )
    }
}
/**
 * Owns the form state, lays out the heading, the four fields and the Submit button, and triggers
 * the submission.
 */
@Composable
fun FeedBackContent(viewModel: FeedbackAdvertisementViewModel,navController: NavController) {
    val heading = MaterialTheme.typography.bodyLarge
    val modifiedStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = heading.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    val labelStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = heading.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    // labelStyle and labelStyle2 are identical; labelStyle3 is more opaque (0.8 against 0.6) and
    // is passed as the typed-text style, while labelStyle2 styles placeholders.
    val labelStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = heading.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    val labelStyle3 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        fontSize = heading.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // These values are written only through the fields' callbacks; the fields never read them
    // back, so changing them here does not change what the fields show.
    var name by remember{ mutableStateOf("") }
    var email by remember{ mutableStateOf("") }
    var mobileNo by remember{ mutableStateOf("") }
    // countryCode starts as "+91" and changes only through the mobile field's onCountryCodeChange
    // callback.
    var countryCode by remember{ mutableStateOf("+91") }
    var description by remember{ mutableStateOf("") }
    var submitFeedBack by remember{ mutableStateOf(false) }

    // verticalScroll lets the form scroll when it is taller than the screen, for example while the
    // keyboard is open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.extraSmall)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Limiting the width to 60 percent makes the centred heading wrap within a narrower
            // block.
            Text(
                text = "Enjoying CricRadio",
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .padding(bottom = MaterialTheme.spacing.extraSmall),
                style = modifiedStyle.copy(textAlign = TextAlign.Center)
            )
            Text("Please share your suggestion at the CricRadio",
                modifier = Modifier.fillMaxWidth(0.7F),
                style = labelStyle.copy(textAlign = TextAlign.Center),
            )
        }

        // Each field is told its kind through placeHolder, which sets the placeholder text and
        // decides whether a country-code prefix can appear.
        FeedBackInputComposable(
            placeHolder = Feedback.EnterName,labelStyle2, labelStyle3, countryCode,
            onFieldValueChange = { name = it },
            onCountryCodeChange = {},
            keyboardType = KeyboardType.Text
        )

        // Passing "-1" as the country code makes FeedBackInputComposable render this field without
        // the prefix, so no country-code selector is shown here.
        FeedBackInputComposable(
            placeHolder = Feedback.MobileNo,labelStyle2, labelStyle3, countryCode= "-1",
            onFieldValueChange = { mobileNo = it },
            onCountryCodeChange = {countryCode = it},
            keyboardType = KeyboardType.Number
        )
        FeedBackInputComposable(
            placeHolder = Feedback.EmailId, labelStyle2, labelStyle3, countryCode,
            onFieldValueChange = { email = it },
            onCountryCodeChange = {},
            keyboardType = KeyboardType.Email
        )

        // The notes field keeps the default Text keyboard and, like every field in this form, is
        // single-line.
        FeedBackInputComposable(
            placeHolder = Feedback.AddNotes,labelStyle2, labelStyle3, countryCode,
            onFieldValueChange = { description = it },
            onCountryCodeChange = {},

        )

        // Submit stays enabled while fields are empty; pressing it then sets the flag to false,
        // which does nothing if it was already false. Example: name "A", email "a@b", mobile "9",
        // notes "" gives false.
        OutlinedButton(
            onClick = {
                submitFeedBack = fieldsNotEmpty(name, email, mobileNo, description)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.spacing.medium),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonColors(
                containerColor = primary400,
                contentColor = Color.Unspecified,
                disabledContainerColor = gray500,
                disabledContentColor = gray500
            ),
            border = BorderStroke(1.dp, Color.Transparent)
        ) {
            Text(
                text = "Submit",
                style = modifiedStyle
            )
        }
    }

    // The flag is set only when Submit is pressed with all four fields non-empty. The submission
    // and navigation run in an effect, not during composition.
    LaunchedEffect(submitFeedBack) {
    if (submitFeedBack) {
        if (fieldsNotEmpty(name, email, mobileNo, description)){
            // Clearing the flag before submitting lets a later press set it to true again and
            // relaunch this effect; if it stayed true, another press would not change the key.
            submitFeedBack = false
            viewModel.addUserFeedBack(UserFeedbackBody(countryCode = "+91", description = description, mobileNo =mobileNo, email =  email, name =name))
            navController.navigate(Screen.HomeScreen.route){

            }
        }
    }
    }
}

/**
 * Uses isNotEmpty, so a value made only of spaces counts as filled; for example, a name of " "
 * passes the check.
 */
private fun fieldsNotEmpty(name: String, email: String,mobileNo: String,description: String): Boolean {
        return  (name.isNotEmpty() && email.isNotEmpty() && mobileNo.isNotEmpty() && description.isNotEmpty())
}

/**
 * Renders one outlined text field whose displayed text lives in its own state and is forwarded on
 * each edit. For the mobile kind it can show a clickable country-code prefix that opens
 * CountryCodeDropDownMenu.
 */
@Composable
fun FeedBackInputComposable(
    placeHolder: Feedback,
    styleA: TextStyle,
    styleB: TextStyle, countryCode: String,
    onCountryCodeChange:(String) -> Unit,
    onFieldValueChange:(String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    val interactionSource = remember{MutableInteractionSource()}
    // The menu's open flag uses rememberSaveable, so it survives configuration changes, unlike the
    // typed text held with remember.
    var openDropDownMenu by rememberSaveable{ mutableStateOf(false) }
    var textFieldValue by remember{ mutableStateOf("") }
    // The value callback updates local state first and then passes the same text to
    // onFieldValueChange, so parent and field hold the same string after every keystroke.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValue = it
            onFieldValueChange.invoke(textFieldValue)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.avgLessSmall),
        textStyle = styleB,
        placeholder = {
            Text(
                text = placeHolder.toString(),
                style = styleA
            )
        },
        prefix = {
            // a country code of "-1" hides the prefix
            if (placeHolder == Feedback.MobileNo && countryCode != "-1")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                openDropDownMenu = true
                            },
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty country code is displayed as "--".
                        Text(
                            text = countryCode.ifEmpty { "--" },
                            modifier=  Modifier.padding(end = MaterialTheme.spacing.extraSmall),
                            style = styleB
                        )
                        Image(
                            painter = painterResource(id = R.drawable.arrow_down_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(MaterialTheme.size.defaultSmallIconSize),
                        )
                    }
                    VerticalDivider(
                        modifier = Modifier
                            .size(MaterialTheme.size.defaultIconSize)
                            .padding(start = MaterialTheme.spacing.small),
                        color = Color.Gray
                    )
                }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
        ),
        singleLine = true,
        shape = RoundedCornerShape(MaterialTheme.spacing.extraSmall),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Gray,
            unfocusedBorderColor = Color.Gray
        )
    )
    // The menu is composed for every field whatever its kind; showDialog follows openDropDownMenu,
    // and dismissal clears that flag.
    CountryCodeDropDownMenu(
        showDialog = openDropDownMenu,
        onDismiss = { openDropDownMenu = false },
        selectedCountryCode = {onCountryCodeChange(countryCode)},)
}

@PreviewLightDark
@Composable
fun UserFeedBackScreenPreview() {
    CricRadioTheme(darkTheme = true) {

    }
}
