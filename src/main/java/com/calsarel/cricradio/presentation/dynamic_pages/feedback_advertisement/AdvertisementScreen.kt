/*
 * Builds the advertise-with-us form: a scaffold with a back bar over a scrolling column of six
 * single-line fields and a submit button. Each field keeps its own text and reports every edit up
 * to AdvertisementContent, which copies it into its own state variables. A tap on submit only
 * raises a flag. The next composition pass clears it, checks that name, email, mobile number and
 * description are non-empty, builds a UserAdvertiseBody, hands it to the view model and then
 * navigates to the home route. The country code stays at "+91" because every country code callback
 * here does nothing, and the budget starts at "0".
 */
package com.calsarel.cricradio.presentation.dynamic_pages.feedback_advertisement

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.user_account.user_profile.CountryCodeDropDownMenu

/**
 * Gets the view model from Hilt by default and passes it, with the nav controller, to the content.
 * The scaffold's inner padding is applied to the column so the form starts below the top bar.
 */
@Composable
fun AdvertisementScreen(
    navController: NavHostController,
    viewModel: FeedbackAdvertisementViewModel = hiltViewModel()
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar = {
            AdvertisementTopBar(navController = navController)
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(innerPadding)
                .padding(MaterialTheme.spacing.extraSmall)
        ) {
            AdvertisementContent(
                viewModel = viewModel,
                navController = navController
            )
        }
    }
}

/**
 * Draws a row with a round back button on the left and the centred screen title.
 */
@Composable
fun AdvertisementTopBar(navController: NavHostController) {
    val textStyle = TextStyle(
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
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
        // The coloured round box sits behind the back icon, and both are drawn at the same medium
        // icon size.
        Box(
            modifier = Modifier
                .size(MaterialTheme.sizes.mediumIconSize)
                .background(primary500, RoundedCornerShape(MaterialTheme.spacing.extraLarge)),
            contentAlignment = Alignment.Center
        ) {
            // Clipping before clickable keeps the touch ripple inside the round shape.
            Image(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "go back icon",
                modifier = Modifier
                    .size(MaterialTheme.sizes.mediumIconSize)
                    .clip(RoundedCornerShape(MaterialTheme.sizes.mediumIconSize))
                    .clickable {
                        // Pushes the home route instead of popping the back stack, and without
                        // launchSingleTop, unlike the navigation after a submit.
                        navController.navigate(Screen.HomeScreen.route)
                    }
            )
        }
        // The end padding equals the back icon's width and balances it on the left, so the title
        // is centred on the whole row rather than on the space after the icon.
        Text(
            text = "Advertise With Us",
            modifier = Modifier
                .weight(1f)
                .padding(end = MaterialTheme.sizes.mediumIconSize),
            style = textStyle
        )
    }
}

@Composable
fun AdvertisementContent(
    viewModel: FeedbackAdvertisementViewModel,
    navController: NavController
) {
    // The three styles share font family and size. The button text is bold, the placeholder is
    // drawn at 0.6 alpha and entered text at 0.8, so hints look fainter than real input.
    val buttonTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    val placeholderTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    val inputValueTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // Each of these holds the latest text its field reported. The fields keep their own displayed
    // text, so these are written only by callbacks and read only at submit.
    var userName by remember {
        mutableStateOf("")
    }
    var userEmailId by remember {
        mutableStateOf("")
    }
    var userMobileNo by remember {
        mutableStateOf("")
    }
    var userCountryCode by remember {
        // Sent as the country code in every request, since no callback on this screen changes it.
        mutableStateOf("+91")
    }
    var userAdvertisementDescription by remember {
        mutableStateOf("")
    }
    var userBudget by remember {
        // Starts at "0" so a budget the user never touches parses to zero at submit.
        mutableStateOf("0")
    }
    var userCompanyName by remember {
        mutableStateOf("")
    }
    // Raised by the submit button and consumed in the block after the column.
    var submitUserAdvertisement by remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.extraSmall)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a MobileNo field can show a country code prefix, so the code passed to the other
        // fields has no visible effect.
        AdvertiseInputComposable(
            placeHolder = Advertisement.EnterName,
            style1 = placeholderTextStyle,
            style2 = inputValueTextStyle,
            countryCode = userCountryCode,
            onCountryCodeChange = {},
            onFieldValueChange = {
                userName = it
            }
        )
        // Passing "-1" keeps the picker prefix hidden, and this is the only field with the
        // MobileNo placeholder, so no field on this screen shows the picker.
        AdvertiseInputComposable(
            placeHolder = Advertisement.MobileNo,
            style1 = placeholderTextStyle,
            style2 = inputValueTextStyle,
            countryCode = "-1",
            onCountryCodeChange = {},
            onFieldValueChange = {
                userMobileNo = it
            },
            keyboardType = KeyboardType.Number
        )
        AdvertiseInputComposable(
            placeHolder = Advertisement.EmailId,
            style1 = placeholderTextStyle,
            style2 = inputValueTextStyle,
            countryCode = userCountryCode,
            onCountryCodeChange = {},
            onFieldValueChange = {
                userEmailId = it
            },
            keyboardType = KeyboardType.Email
        )
        AdvertiseInputComposable(
            placeHolder = Advertisement.CompanyName,
            style1 = placeholderTextStyle,
            style2 = inputValueTextStyle,
            countryCode = userCountryCode,
            onCountryCodeChange = {},
            onFieldValueChange = {
                userCompanyName = it
            }
        )
        // The number keyboard is only a hint to the input method. The text is checked when toInt
        // parses it at submit.
        AdvertiseInputComposable(
            placeHolder = Advertisement.Budget,
            style1 = placeholderTextStyle,
            style2 = inputValueTextStyle,
            countryCode = userCountryCode,
            onCountryCodeChange = {},
            onFieldValueChange = {
                userBudget = it
            },
            keyboardType = KeyboardType.Number
        )
        AdvertiseInputComposable(
            placeHolder = Advertisement.AddDescription,
            style1 = placeholderTextStyle,
            style2 = inputValueTextStyle,
            countryCode = userCountryCode,
            onCountryCodeChange = {},
            onFieldValueChange = {
                userAdvertisementDescription = it
            }
        )

        // The tap only sets the flag, and the request is made in the check below during the
        // recomposition this state change causes. Content colour is left unspecified because the
        // text takes its colour from buttonTextStyle.
        OutlinedButton(
            onClick = {
                submitUserAdvertisement = true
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
                style = buttonTextStyle,
            )
        }
    }

    // Runs in the composition pass that follows the tap, not inside the click handler.
    if (submitUserAdvertisement) {
        // The flag is cleared before the check, the request and navigation. Otherwise any
        // recomposition, including the one triggered by navigating or by typing into a field that
        // was empty, would send the form again without a tap.
        submitUserAdvertisement = false
        // Company name and budget are optional. isNotEmpty accepts whitespace, so a name of " "
        // passes. If any required field is empty, nothing is sent and the form stays as it is.
        if (fieldsNotEmpty(userName, userEmailId, userMobileNo, userAdvertisementDescription)) {

            // The body is built before addUserAdvertisement is called, so a budget such as "abc",
            // or "3000000000" which exceeds Int, throws from toInt and the view model is never
            // reached. The catch also covers the call itself and the navigation.
            try {
                viewModel.addUserAdvertisement(
                    userAdvertiseBody = UserAdvertiseBody(
                        // A cleared budget counts as the untouched "0"
                        budget = userBudget.ifBlank { "0" }.toInt(),
                        companyName = userCompanyName,
                        countryCode = userCountryCode,
                        description = userAdvertisementDescription,
                        emailId = userEmailId,
                        mobile = userMobileNo,
                        name = userName
                    )
                )
                // Navigation happens only once the body is built and sent, so a budget that is not
                // a whole number keeps the form open.
                navController.navigate(Screen.HomeScreen.route) {
                    // Avoids stacking a second home destination when home is already on top of the
                    // back stack.
                    launchSingleTop = true
                }
            } catch (exception: Exception) {
                // The error is only printed. The user sees no message, and the typed values stay
                // in place.
                exception.printStackTrace()
            }
        }
    }
}

/**
 * Returns true only when all four required strings have at least one character. For ("A", "a@b",
 * "", "text"), the empty mobile number makes it false.
 */
private fun fieldsNotEmpty(
    userName: String,
    userEmailId: String,
    userMobileNo: String,
    userAdvertisementDescription: String
): Boolean {

    return userName.isNotEmpty()
            && userEmailId.isNotEmpty()
            && userMobileNo.isNotEmpty()
            && userAdvertisementDescription.isNotEmpty()
}

/**
 * Draws one outlined single-line field whose text lives here and is pushed to onFieldValueChange
 * on every edit, so the caller never feeds a value back in. For the MobileNo placeholder with a
 * code other than "-1", a prefix shows the code and a down arrow that sets the open flag.
 * CountryCodeDropDownMenu is composed for every field, each driven by its own open flag.
 */
@Composable
fun AdvertiseInputComposable(
    placeHolder: Advertisement,
    style1: TextStyle,
    style2: TextStyle,
    countryCode: String,
    onCountryCodeChange: (String) -> Unit,
    onFieldValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // Remembered so the clickable prefix keeps the same source across recompositions. It is paired
    // with indication = null, so pressing the prefix shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // rememberSaveable keeps whether the menu is open across activity recreation, while the field
    // text below uses plain remember.
    val openDropDownMenu = rememberSaveable {
        mutableStateOf(false)
    }

    // The field's displayed text, which starts empty whenever this composable enters composition.
    var textFieldValue by remember { mutableStateOf("") }
    // The same grey border is used whether the field is focused or not.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = Color.Gray,
        unfocusedBorderColor = Color.Gray
    )
    val outLineShape = RoundedCornerShape(MaterialTheme.spacing.extraSmall)
    val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    val modifier = Modifier
        .fillMaxWidth()
        .padding(MaterialTheme.spacing.avgLessSmall)

    // The field shows only what textFieldValue holds, so the local state must be updated here for
    // typed characters to appear. The caller is told only afterwards.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValue = it
            onFieldValueChange(textFieldValue)
        },
        modifier = modifier,
        textStyle = style2,
        placeholder = {
            Text(
                text = placeHolder.toString(),
                style = style1
            )
        },
        prefix = {
            // A country code of "-1" hides the country code picker
            if (placeHolder == Advertisement.MobileNo && countryCode != "-1") {
                // Groups the code picker and the divider that separates it from the typed number.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { openDropDownMenu.value = true },
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty code shows "--" so the prefix never shrinks to only the arrow.
                        Text(
                            text = if (countryCode.isNotEmpty()) countryCode else "--",
                            modifier = Modifier
                                .padding(end = MaterialTheme.spacing.extraSmall),
                            style = style2
                        )
                        Image(
                            painter = painterResource(id = R.drawable.arrow_down_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(MaterialTheme.sizes.defaultSmallIconSize)
                        )
                    }
                    VerticalDivider(
                        modifier = Modifier
                            .size(MaterialTheme.sizes.defaultIconSize)
                            .padding(start = MaterialTheme.spacing.small),
                        color = Color.Gray
                    )
                }
            }
        },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = outLineShape,
        colors = colors
    )

    // Visibility follows this field's open flag, and dismissing the menu clears it. The third
    // argument is passed by position.
    CountryCodeDropDownMenu(
        showDialog = openDropDownMenu.value,
        onDismiss = {
            openDropDownMenu.value = false
        },
        {
            // Reports the countryCode this field was given, not a newly picked one. On this screen
            // every caller's callback ignores it.
            onCountryCodeChange(countryCode)
        }
    )
}
