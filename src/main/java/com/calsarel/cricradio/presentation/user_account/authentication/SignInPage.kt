/*
 * Builds a Compose sign-in form with a title row, phone and password fields with a country-code
 * picker, and a column of sign-in, sign-up and forgot-password actions. SignInPage holds the
 * phone, password, country code and device info state. It passes plain values down with change
 * callbacks, so the child composables keep no copy of the typed text. Taps come back up as
 * lambdas, which SignInPage turns into UserAccountViewModel calls: logUserIn, forgotPassword or
 * sendUiEvent. The password mask and the drop-down open flag stay inside
 * SignInPhonePasswordInputRow, since no other code here reads them.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.account.DeviceInfo
import com.calsarel.cricradio.domin.model.account.getDeviceInfo
import com.calsarel.cricradio.domin.model.user_profile_data.forgot_password.ForgotPasswordData
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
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
 * Screen entry point and the only part that talks to the view model. Its state uses remember, not
 * rememberSaveable, so the phone, password and chosen code reset to "", "" and "+91" whenever the
 * composable is recreated from scratch.
 */
@InternalSerializationApi
@Composable
fun SignInPage(viewModel: UserAccountViewModel) {
    // Kept only to pass to getDeviceInfo inside the effect below.
    val context = LocalContext.current
    val phoneNumber = remember {
        mutableStateOf("")
    }
    val password = remember {
        mutableStateOf("")
    }
    // Starts at "+91". It changes only through onCountryCodeSelected, so it can become empty only
    // if the drop-down reports an empty code.
    val selectedCountryCode = remember {
        mutableStateOf("+91")
    }
    // Holds a default DeviceInfo until the effect below replaces it. A sign-in tapped before then
    // uses the default's deviceId.
    val deviceInfo = remember {
        mutableStateOf(DeviceInfo())
    }
    // The Unit key makes the effect run once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        deviceInfo.value = getDeviceInfo(context)
    }
    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(MaterialTheme.spacing.medSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows only the centred title.
        SignInNameAndCloseRow()
        // Each callback writes straight into the matching state. The recomposition that follows
        // feeds the new value back into the field.
        SignInPhonePasswordInputRow(
            phoneNumber = phoneNumber.value,
            password = password.value,
            selectedCountryCode = selectedCountryCode.value,
            onNumber = {
                phoneNumber.value = it
            },
            onPassword = {
                password.value = it
            },
            onCountryCodeSelected = {
                selectedCountryCode.value = it
            }
        )
        // The sign-in path sends the fields as typed, with email fixed to "" and deviceTypeId
        // fixed to "2". A null deviceId becomes "". Only the forgot-password path checks the
        // number first.
        SignInButtonAndNewAccountColumn(
            onCLick = {
                viewModel.logUserIn(
                    mobileNo = phoneNumber.value, email = "",
                    password = password.value, deviceId = deviceInfo.value.deviceId ?: "",
                    deviceTypeId = "2", countryCode = selectedCountryCode.value
                )
            },
            onSignup = {
                viewModel.sendUiEvent(UiEvent.Signup)
            }, onForgotPassword = {
                if (phoneNumber.value.isNotEmpty()  && TextUtils.isDigitsOnly(phoneNumber.value) && selectedCountryCode.value.isNotEmpty()) {
                    // isNotEmpty is needed because TextUtils.isDigitsOnly returns true for an
                    // empty string. For example, "9876543210" with "+91" passes, while "98765
                    // 43210" fails on the space and shows the snackbar.
                    val forgotPasswordData = ForgotPasswordData(selectedCountryCode.value, phoneNumber.value)
                    viewModel.forgotPassword(data = forgotPasswordData)
                }else{
                    // Used for an empty or non-digit number and for an empty country code. In
                    // these cases forgotPassword is not called.
                    viewModel.sendUiEvent(
                        UiEvent.ShowSnackbar(
                            message =  "Enter valid number"
                        )
                    )
                }

            }
        )
    }
}

/**
 * Draws only the centred "Sign In" title. weight(1f) makes the text fill the row, so
 * TextAlign.Center centres it across the full width, not within the text's own width.
 */
@Composable
fun SignInNameAndCloseRow() {
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            "Sign In",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
                fontSize = MaterialTheme.fontSize.medLarge,
                fontWeight = FontWeight.W700,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Holds no copy of the phone, password or code. It shows what the caller passes in and reports
 * each edit through a callback. It owns only UI-local state: the password mask and whether the
 * drop-down is open.
 */
@Composable
fun SignInPhonePasswordInputRow(
    phoneNumber: String,
    password: String,
    selectedCountryCode: String,
    onNumber: (String) -> Unit,
    onPassword: (String) -> Unit,
    onCountryCodeSelected: (String) -> Unit
) {
    // Starts as a PasswordVisualTransformation, so the password is masked on first display. The
    // toggle below swaps it.
    val visualTransformation = remember {
        mutableStateOf<VisualTransformation>(PasswordVisualTransformation())
    }
    // rememberSaveable keeps the open or closed state of the drop-down across recreation, unlike
    // the text state in SignInPage.
    val openDropDownMenu = rememberSaveable {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Phone field. onValueChange forwards raw text with no filtering, so letters or spaces can
        // be entered. Digit checks happen only on forgot password.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.spacing.avgSmall),
            value = phoneNumber,
            onValueChange = {
                onNumber(
                    it
                )
            },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(
                    alpha = 0.60f
                ), fontSize = MaterialTheme.fontSize.medium,
                fontWeight = FontWeight.W400,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Start
            ),
            shape = RoundedCornerShape(8.dp),
            placeholder = {
                Text(
                    text = "Phone Number",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(
                            alpha = 0.60f
                        ), fontSize = MaterialTheme.fontSize.medium,
                        fontWeight = FontWeight.W400,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedContainerColor = Color(0xFF2B2F34),
                focusedContainerColor = Color(0xFF2B2F34),
                unfocusedBorderColor = bottomSheetColor,
                focusedBorderColor = bottomSheetColor,
            ),
            prefix = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Tapping the code and arrow toggles the drop-down. A second tap closes it
                    // even when the menu has not called onDismiss.
                    Row(
                        modifier = Modifier.clickable {
                            openDropDownMenu.value = !openDropDownMenu.value
                        },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // ifEmpty only changes what is drawn. If the state is empty, "+91" is
                        // shown, but the empty value still goes to the view model and fails the
                        // forgot-password check.
                        Text(
                            text = selectedCountryCode.ifEmpty {
                                "+91"
                            },
                            modifier = Modifier
                                .padding(end = MaterialTheme.spacing.extraSmall),
                            style = TextStyle(
                                color = secondary400,
                                fontSize = MaterialTheme.fontSize.medium,
                                fontWeight = FontWeight.W700,
                                fontFamily = manropeFontFamily,
                                textAlign = TextAlign.Start
                            )
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_down_icon),
                            contentDescription = "more flags",
                            modifier = Modifier.size(MaterialTheme.size.defaultSmallIconSize)
                        )
                    }
                    // Sized as a square icon with start padding, so it acts as a short separator
                    // between the code and the typed number.
                    VerticalDivider(
                        modifier = Modifier
                            .size(MaterialTheme.size.defaultIconSize)
                            .padding(start = MaterialTheme.spacing.small),
                        color = Color.Gray
                    )
                }
            },
            singleLine = true
        )
        // Password field. Its bottom padding of spacing.large sets the gap above the sign-in
        // button.
        OutlinedTextField(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.large)
                .fillMaxWidth(),
            value = password,
            onValueChange = {
                onPassword(
                    it
                )
            },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(
                    alpha = 0.60f
                ), fontSize = MaterialTheme.fontSize.medium,
                fontWeight = FontWeight.W400,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Start
            ),
            shape = RoundedCornerShape(8.dp),
            placeholder = {
                Text(
                    text = "Password",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(
                            alpha = 0.60f
                        ), fontSize = MaterialTheme.fontSize.medium,
                        fontWeight = FontWeight.W400,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedContainerColor = Color(0xFF2B2F34),
                focusedContainerColor = Color(0xFF2B2F34),
                unfocusedBorderColor = bottomSheetColor,
                focusedBorderColor = bottomSheetColor,
            ),
            suffix = {
                Icon(
                    painter = painterResource(id = R.drawable.password_invisible),
                    contentDescription = "more flags",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable {
                            // Each tap flips between None and a fresh
                            // PasswordVisualTransformation. The equality check works because
                            // VisualTransformation.None is a single shared instance. The field
                            // starts masked, so text is hidden until the first tap. The icon
                            // does not change with the state.
                            visualTransformation.value =
                                if (visualTransformation.value == VisualTransformation.None) PasswordVisualTransformation() else VisualTransformation.None
                        },
                    tint = MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.68f
                    )
                )
            }, visualTransformation = visualTransformation.value,
            singleLine = true
        )
        // Placed outside both text fields, so opening it does not depend on focus. showDialog
        // follows openDropDownMenu. onDismiss clears the flag. A picked code is passed up
        // unchanged.
        CountryCodeDropDownMenu(
            showDialog = openDropDownMenu.value,
            onDismiss = { openDropDownMenu.value = false },
            selectedCountryCode = {
                onCountryCodeSelected(it)
            }
        )

    }
}

/**
 * Layout only. It does no validation and leaves every decision to the three lambdas it receives.
 */
@Composable
fun SignInButtonAndNewAccountColumn(onCLick: () -> Unit,onSignup: () -> Unit, onForgotPassword: () -> Unit) {
    // Can be null when no keyboard controller is available, which is why hide is called through
    // the safe-call operator.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onCLick runs first, so the sign-in request is made even if hiding the keyboard throws.
        // That exception is caught and ignored.
        OutlinedButton(
            onClick = {
                onCLick()
                try {
                    keyboardController?.hide()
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
            border = BorderStroke(width = 1.dp, color = Color.Transparent)
        ) {
            // Text colour is colorScheme.surface, against the primary400 button fill. The button's
            // own contentColor is Unspecified, so this style sets the visible colour.
            Text(
                "Sign In",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.surface,
                    fontSize = MaterialTheme.fontSize.medium,
                    fontWeight = FontWeight.W700,
                    fontFamily = manropeFontFamily
                )
            )
        }
        // Only the "Sign Up" text in this row responds to taps. The prompt next to it does not.
        Row(
            modifier = Modifier
                .padding(
                    vertical = MaterialTheme.spacing.medSmall
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                "Don't have an account?",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = MaterialTheme.fontSize.medium,
                    fontWeight = FontWeight.W400,
                    fontFamily = manropeFontFamily
                )
            )
            // The Spacer has no size of its own. Horizontal padding alone gives it a width of
            // twice spacing.extraSmall.
            Spacer(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall))
            // Sends UiEvent.Signup through SignInPage without touching any entered text.
            Text(
                modifier = Modifier.clickable { onSignup() },
                text = "Sign Up",
                style = TextStyle(
                    color = secondary400,
                    fontSize = MaterialTheme.fontSize.medium,
                    fontWeight = FontWeight.W600,
                    fontFamily = manropeFontFamily
                )
            )
        }
        // padding comes before clickable, so the bottom padding is not part of the tap area. Only
        // the text itself responds.
        Text(
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.medSmall).clickable {
                    // This just calls back to SignInPage, where the number is checked and either
                    // forgotPassword is called or a snackbar is shown.
                    onForgotPassword()
                },
            text = "Forgot Password?",
            textDecoration = TextDecoration.Underline,
            style = TextStyle(
                color = secondary400,
                fontSize = MaterialTheme.fontSize.medium,
                fontWeight = FontWeight.W600,
                fontFamily = manropeFontFamily
            )
        )
    }
}
