/*
 * Builds a Compose sign-up form that collects a phone number and a country code, then hands a
 * UserSignupData record to UserAccountViewModel. SignUpPage owns the device info and the country
 * code, and rebuilds a base signup record on each recomposition. SignPhonePasswordInputRow owns
 * the text-field state and the length check, and SignButtonAndNewAccountColumn draws the submit
 * button and the login link. Data moves upward through lambdas: the chosen code reaches the page
 * through a LaunchedEffect, and the phone number arrives through onClick only after it passes the
 * check. A tap on the login link becomes UiEvent.Login on the view model.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.account.DeviceInfo
import com.calsarel.cricradio.domin.model.account.UserSignupData
import com.calsarel.cricradio.domin.model.account.getDeviceInfo
import com.calsarel.cricradio.presentation.common.ui.theme.errorColor
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import com.calsarel.cricradio.presentation.user_account.UiEvent
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.CountryCodeDropDownMenu
import kotlinx.serialization.InternalSerializationApi

/**
 * Top-level sign-up screen. Until the device-info effect finishes after the first composition,
 * mobileVersion and deviceId in the record are empty strings.
 */
@InternalSerializationApi
@Composable
fun SignUpPage(viewModel: UserAccountViewModel){
    val context= LocalContext.current
    // Starts as a default DeviceInfo() and is replaced once by the effect below. It is held with
    // plain remember, so it is lost and loaded again when the composable leaves composition or the
    // configuration changes.
    var deviceInfo by remember { mutableStateOf(DeviceInfo()) }
    // Defaults to "+91", which is the same as the child's initial selectedCountryCode. The child's
    // effect therefore writes back the same value on first composition.
    var countryCode by remember { mutableStateOf("+91") }
    // Keying on Unit runs this once per entry into composition. Assigning the state triggers a
    // recomposition, so the next build of data sees the real device fields.
    LaunchedEffect(key1 = Unit){
        deviceInfo= getDeviceInfo(context)
    }

    // Rebuilt on every recomposition. Null device fields are mapped to "", so these two fields
    // never carry null. mobileNo is left at its default here and is filled in only at submit time.
    val data= UserSignupData(
        countryCode = countryCode,
        mobileVersion = deviceInfo.mobileVersion ?: "",
        deviceId = deviceInfo.deviceId ?: ""
    )


    Column (
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(
                start = MaterialTheme.spacing.medSmall,
                end = MaterialTheme.spacing.medSmall,
                top = MaterialTheme.spacing.medSmall
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        // Heading row first, then the form.
        SignNameAndCloseRow()
        // onClick receives a phone number that already passed the ten-character check. countryCode
        // is read through its state delegate when the tap happens, so the copy carries the latest
        // selection even if data came from an earlier composition.
        SignPhonePasswordInputRow(
            onClick = {
                val dataToSend = data.copy(
                    mobileNo = it,
                    countryCode = countryCode
                )
                viewModel.signUserUp(dataToSend)},
            onLogin = {viewModel.sendUiEvent(UiEvent.Login)},
            onCountryCodeSelected = {countryCode=it}
        )
    }
}

/**
 * Renders only a centered "Sign Up" heading inside a padded row.
 */
@Composable
fun SignNameAndCloseRow(){
    val headingTextStyle= TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.fontSize.medLarge,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) lets the text fill the row's width, so TextAlign.Center centers it across the
        // whole row rather than within the text's own width.
        Text(
            text = "Sign Up",
            style =headingTextStyle,
            modifier = Modifier.weight(1f)
        )
    }

}

/**
 * Holds the form state and runs the phone check. Only validated numbers and country-code changes
 * go up to the caller.
 */
@Composable
fun SignPhonePasswordInputRow(
    onClick:(String)->Unit,
    onLogin:()->Unit,
    onCountryCodeSelected:(String)->Unit
){
    var referralCode by remember { mutableStateOf("") }
    // Raw field text. Nothing filters it, so it can hold any characters.
    var phoneNumber by remember { mutableStateOf("") }
    // Set by a failed submit and cleared by the next edit (see the phoneNumber effect). It drives
    // isError on the phone field.
    var numberError by remember { mutableStateOf(false) }
    var selectedCountryCode by remember { mutableStateOf("+91") }
    // rememberSaveable keeps the menu open across configuration changes, while the other fields
    // here use plain remember and reset.
    var openDropDownMenu by rememberSaveable {mutableStateOf(false)}


    // Runs on entry and again on each new selection, so the parent's countryCode follows this one.
    // On entry it pushes "+91".
    LaunchedEffect(key1 = selectedCountryCode) {
        onCountryCodeSelected(selectedCountryCode)
    }



    // text style
    val lableTextStyle= TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    val highlightedTextStyle= TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )

    // text field colors
    val errorContainerColor=Color(0xFFBEABAB)
    val errorContentColor= MaterialTheme.colorScheme.background.copy(alpha = 0.4f)
    val containerColor= Color(0xFF2B2F34)


    // Applied only to the phone field. The error* entries take effect only while isError is true.
    val textFieldColors=OutlinedTextFieldDefaults.colors(
        errorTextColor = errorContentColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        errorContainerColor = errorContainerColor,
        errorCursorColor = liveRed,
        focusedBorderColor = bottomSheetColor,
        unfocusedBorderColor = bottomSheetColor,
        errorBorderColor = errorColor,
        errorLabelColor = errorContentColor,
        errorPlaceholderColor = errorContentColor,
        errorSupportingTextColor = errorContentColor,
        errorPrefixColor = errorContentColor,
        errorSuffixColor = errorContentColor
    )


    // text field

    //Phone number
    LaunchedEffect(key1 = phoneNumber) {
        // Keyed on phoneNumber, so any edit after a failed submit removes the error styling. On
        // entry numberError is false and nothing happens.
        if(numberError)
            numberError=false
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Phone input, with a clickable country-code prefix inside the field.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { phoneNumber = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = MaterialTheme.spacing.avgSmall
                ),
            textStyle = lableTextStyle,
            placeholder = {
                Text(
                    text = "Phone Number",
                    style = lableTextStyle
                )
            },
            prefix = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Tapping the code or the arrow sets openDropDownMenu, which
                    // CountryCodeDropDownMenu reads as showDialog.
                    Row(
                        modifier = Modifier.clickable {
                            openDropDownMenu=true
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Shows "+91" if an empty code was selected, but the empty value itself is
                        // what the effect sends upward. For example, selecting "" displays "+91"
                        // while the parent receives "".
                        Text(
                            text = selectedCountryCode.ifEmpty { "+91" },
                            modifier = Modifier.padding(
                                end = MaterialTheme.spacing.extraSmall
                            ),
                            style = highlightedTextStyle
                        )

                        // A null contentDescription makes accessibility services skip the arrow
                        // icon.
                        Image(
                            painter = painterResource(id = R.drawable.drop_down_icon),
                            contentDescription = null,
                            modifier = Modifier.size(MaterialTheme.size.defaultSmallIconSize)
                        )
                    }

                    // Draws a grey divider between the prefix and the typed number.
                    VerticalDivider(
                        modifier= Modifier
                            .size(MaterialTheme.size.defaultIconSize)
                            .padding(
                                start = MaterialTheme.spacing.small
                            ),
                        color = Color.Gray
                    )

                }
            },
            isError = numberError,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors
        )


        //Referral Code
        OutlinedTextField(
            value = referralCode,
            onValueChange = {referralCode=it},
            modifier = Modifier.fillMaxWidth(),
            textStyle = lableTextStyle,
            placeholder = {
                Text(
                    text = "Referral Code",
                    style = lableTextStyle
                )
            },
            suffix = {
                Text(
                    text = "Check",
                    style = lableTextStyle.copy(
                        color = Color.Transparent,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.Underline
                    )
                )
            },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                focusedBorderColor = bottomSheetColor,
                unfocusedBorderColor = bottomSheetColor
            )
        )

        // Gap between the referral field and the button block.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

        // Only a length of exactly 10 passes, and the length counts characters of any kind.
        // "9876543210" is sent upward, while "987654321" (9 characters) only sets numberError.
        SignButtonAndNewAccountColumn(
            onClick = {
                if(phoneNumber.length==10)
                    onClick(phoneNumber)
                else
                    numberError=true
            },
            onLogin = onLogin
        )

    }


    // Composed outside the Column and always present; showDialog controls whether it shows. A
    // selection writes selectedCountryCode, which fires the effect that reports the code to the
    // parent.
    CountryCodeDropDownMenu(
        showDialog = openDropDownMenu,
        onDismiss = { openDropDownMenu=false },
        selectedCountryCode = {selectedCountryCode=it}
    )
}

/**
 * Stateless: checking the input and choosing what happens next are left to the caller's lambdas.
 */
@Composable
fun SignButtonAndNewAccountColumn(
    onClick: ()->Unit,
    onLogin:()->Unit,
){
    // text styling
    val buttonTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.surface,
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )
    // Muted style for the prompt text; the same 0.6 alpha as the field labels.
    val newAccountTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )
    // Highlighted style for the tappable "Log in" text.
    val signInTextStyle = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily
    )
    // Can be null when no keyboard controller is available, hence the safe call below.
    val keyboard= LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // sign up button

        OutlinedButton(
            onClick = {
                onClick()
                try {
                    // Runs after onClick, so the keyboard hides whether the check passed or
                    // failed. Any exception is swallowed, so the tap still completes.
                    keyboard?.hide()
                } catch (e: Exception) {
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MaterialTheme.spacing.medium),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonColors(
                containerColor = primary400,
                contentColor = Color.Unspecified,
                disabledContainerColor = gray500,
                disabledContentColor = gray500
            ),
            border = BorderStroke(1.dp, Color.Transparent)

        ) {
            // The text color comes from buttonTextStyle, because the button's contentColor is
            // Color.Unspecified.
            Text(
                text = "Sign Up",
                style = buttonTextStyle
            )
        }

        // login now
        Row(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Prompt shown beside the login link.
            Text(
                text = "Already have an account?",
                style = newAccountTextStyle
            )

            // The Spacer has no size of its own, so its horizontal padding alone gives a gap of
            // twice extraSmall.
            Spacer(
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.extraSmall
                    )
            )

            // The text itself is the touch target, with no added padding.
            Text(
                text = "Log in",
                style = signInTextStyle,
                modifier = Modifier
                    .clickable {
                        // In SignUpPage this becomes viewModel.sendUiEvent(UiEvent.Login).
                        onLogin()
                    }
            )
        }
    }
}
