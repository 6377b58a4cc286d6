/*
 * Builds the account bottom sheet as a three-page pager that serves two flows, sign-in and
 * sign-up, chosen by a shared loginState flag. Users cannot swipe between pages.
 * CreateAccountPageEventCollector receives both the pager state and the flag, so it can move pages
 * and switch flows in response to view-model events. The last sign-up page collects name, email
 * and a password entered twice. It checks that the two passwords match, then calls
 * viewModel.completeAccount with the form values and the device details, which are loaded
 * asynchronously.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.domin.model.account.CompleteSignData
import com.calsarel.cricradio.domin.model.account.DeviceInfo
import com.calsarel.cricradio.domin.model.account.getDeviceInfo
import com.calsarel.cricradio.presentation.common.ui.theme.errorColor
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import com.calsarel.cricradio.presentation.user_account.UiEvent
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel

import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi

/**
 * Hosts both account flows in one pager whose pages advance on the events CreateAccountPageEventCollector handles. The flow the
 * user is in decides which screen each page index shows.
 */
@OptIn(InternalSerializationApi::class, ExperimentalFoundationApi::class)
@Composable
fun CreateAccountPage(
    viewModel: UserAccountViewModel,
    snackbarEvents: (String, Boolean) -> Unit,
    close: () -> Unit,
) {
    // The page count comes from CreateAccountPagePageCount, but the pager content below only draws
    // indexes 0 to 2. Any other index renders an empty page because neither when has an else
    // branch.
    val authenticationPagerState = rememberPagerState(
        initialPage = 0,
        pageCount = CreateAccountPagePageCount
    )
    // The MutableState itself, not its value, is handed to the event collector, so the collector
    // can switch between the login and sign-up flows. Reading it through the delegate on the next
    // line makes the pager recompose when the flag flips.
    val loginState = remember { mutableStateOf(false) }
    val login by loginState
    // Passed to the collector so it can launch suspend work such as pager scrolls outside this
    // effect's collect loop.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different uiEvent flow. It stops when this composable leaves composition.
    LaunchedEffect(
        viewModel.uiEvent
    ) {
        viewModel.uiEvent.collect(
            CreateAccountPageEventCollector(
                coroutineScope, context, close, snackbarEvents, authenticationPagerState, loginState
            )
        )
    }
    // With userScrollEnabled false, pages change only through programmatic scrolls on
    // authenticationPagerState. The key is the page index itself, so each position keeps its own
    // saved state.
    HorizontalPager(state = authenticationPagerState, modifier = Modifier
        .fillMaxWidth()
        .background(bottomSheetColor)
        .padding(bottom = MaterialTheme.spacing.large), key = { page ->
        page
    }, contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp), pageSpacing = 8.dp
    , userScrollEnabled = false
    , verticalAlignment = Alignment.Top
    ) { position ->
        if (login){
            // Login flow: 0 is sign-in, 1 is OTP entry and 2 is password reset.
            when (position) {
                0 -> {
                    SignInPage(viewModel = viewModel)
                }
                1 -> {
                    // The OTP page gets false in the login flow and true in the sign-up flow
                    // below; the same screen is reused for both.
                    OtpVerificationPage(viewModel = viewModel, false)
                }
                2 -> {
                    ResetPasswordPage(viewModel = viewModel)
                }
            }
        }
        else {
            // Sign-up flow: 0 is the sign-up start page, 1 is OTP entry and 2 is the final details
            // form.
            when (position) {
                0 -> {
                    SignUpPage(viewModel = viewModel)
                }
                1 -> {
                    OtpVerificationPage(viewModel = viewModel, true)
                }
                2 -> {
                    SignUpBottomSheet(viewModel = viewModel)
                }
            }
        }
    }
}

/**
 * Final sign-up page. It pairs the credentials form with device details and forwards both to
 * completeAccount.
 */
@OptIn(InternalSerializationApi::class)
@Composable
fun SignUpBottomSheet(viewModel: UserAccountViewModel){
    val context = LocalContext.current
    // Starts as a default DeviceInfo and is replaced once getDeviceInfo returns. If the user
    // submits before that, any field still null is sent as an empty string through the elvis
    // defaults below.
    var deviceInfo by remember {
        mutableStateOf(DeviceInfo())
    }

    // Keyed on Unit, so the lookup runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect (Unit){
        deviceInfo = getDeviceInfo(context)
    }
        Column(
            modifier = Modifier
                .background(bottomSheetColor)
                .padding(MaterialTheme.spacing.medSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            SignUpNameAndCloseRow()

            SignUpCredentialsInputComposable(
                onClick = {
                    viewModel.completeAccount(
                        deviceId = deviceInfo.deviceId ?: "",
                        email = it.email,
                        name = it.name,
                        password = it.password,
                        handSet = deviceInfo.handset ?: "",
                        imei = deviceInfo.imei ?: "",
                        mobileVersion = deviceInfo.mobileVersion ?: "",
                    )
                }
            )
        }
}

/**
 * Title row. The weight(1f) lets the text fill the row width, so TextAlign.Center centers the
 * title across the whole sheet.
 */
@Composable
fun SignUpNameAndCloseRow() {
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Create Account",
            modifier = Modifier
                .weight(1f),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
                fontSize = MaterialTheme.fontSize.medLarge,
                fontWeight = FontWeight.Bold,
                fontFamily = manropeFontFamily,
                textAlign = TextAlign.Center
            )
        )

    }
}

/**
 * Holds the form state locally and hands a CompleteSignData to onClick only after the two password
 * fields match.
 */
@Composable
fun SignUpCredentialsInputComposable(
    onClick:(CompleteSignData) -> Unit
) {
    var name by remember {
        mutableStateOf("")
    }
    var email by remember {
        mutableStateOf("")
    }
    var createPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }

    // Rebuilt on every recomposition, so the button lambda always sees the latest typed values.
    // The password comes from confirmPassword, which equals createPassword whenever onClick is
    // reached.
    val data = CompleteSignData(
        name = name,
        email = email,
        password = confirmPassword,
    )
    var initiateCheck by remember {
        mutableStateOf(false)
    }
    var unmatchedPassword by remember {
        mutableStateOf(false)
    }

    // Compare only once the confirmation is at least as long as the password
    LaunchedEffect(confirmPassword) {
        // Example: with createPassword "abc123", typing "abc" into the confirmation (length 3 < 6)
        // leaves the flag unchanged. At "abc12X" (length 6) the strings differ and the confirm
        // field turns red. The effect is keyed only on confirmPassword, so editing the first
        // password later is not rechecked until the confirmation changes or the button is pressed.
        if (createPassword.isNotEmpty() && confirmPassword.length >= createPassword.length)
            unmatchedPassword = confirmPassword != createPassword
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.medSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        EnterCredentialsTextField(
            inputCredential = name,
            placeholder = "Name (Optional)",
            onInputChange = { name = it }
        )
        EnterCredentialsTextField(
            inputCredential = email,
            placeholder = "Email*",
            onInputChange = { email = it }
        )

        EnterCredentialsTextField(
            inputCredential = createPassword,
            placeholder = "Create Password*",
            visualTransformation = PasswordVisualTransformation(),
            onInputChange = { createPassword = it }
        )

        // The error flag drives only this field's error colors; the other fields never show an
        // error.
        EnterCredentialsTextField(
            inputCredential = confirmPassword,
            placeholder = "Confirm Password*",
            error = unmatchedPassword,
            visualTransformation = PasswordVisualTransformation(),
            onInputChange = { confirmPassword = it
                initiateCheck = true
            }
        )

        // Pressing the button always recomputes the match, whatever the lengths. Two empty
        // password fields count as matching, so onClick still runs with empty passwords and email,
        // because this form does no other validation.
        SignUpButtonAndNewAccountColumn(
            onClick =  {
                unmatchedPassword = confirmPassword != createPassword
                if (!unmatchedPassword) onClick( data)
            }
        )
    }
}

/**
 * Shared single-line outlined field for the credential inputs. Callers own the text state and
 * receive every edit through onInputChange.
 */
@Composable
fun EnterCredentialsTextField(
    inputCredential: String,
    placeholder: String,
    error: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onInputChange: (String) -> Unit
) {
    // Used as the container fill in both focused and unfocused states; the name does not match
    // that role here.
    val indicatorColor = Color(0xFF2B2F34)
    // Container fill shown only while isError is true.
    val focusErrorColor = Color(0xFFBEABAB)
    val textFieldColor = MaterialTheme.colorScheme.background.copy(alpha = 0.4f)
    val textFieldTextColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)

    // Shared by the typed text and the placeholder, so both use the same size, weight and font.
    val textFieldTextStyle = TextStyle(
        color = textFieldTextColor,
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    // When error is true, the field switches to the error* colors below: the focusErrorColor
    // container, the errorColor border and a liveRed cursor.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = MaterialTheme.spacing.extraSmall
            ),
        textStyle = textFieldTextStyle,
        placeholder = {
            Text(
                text = placeholder,
                style = textFieldTextStyle
            )
        },
        isError = error,
        visualTransformation = visualTransformation, // for like password
        keyboardOptions = keyboardOptions, // number based or regular based
        value = inputCredential,
        onValueChange = { newValue -> onInputChange(newValue) },
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            // Input text
            focusedTextColor = textFieldTextColor,
            unfocusedTextColor = textFieldTextColor,
            disabledTextColor = textFieldTextColor,
            errorTextColor = textFieldColor,

            // Container
            focusedContainerColor = indicatorColor,
            unfocusedContainerColor = indicatorColor,
            errorContainerColor = focusErrorColor,

            // Cursor
            cursorColor =  textFieldTextColor,
            errorCursorColor = liveRed,

            // Border
            focusedBorderColor = bottomSheetColor,
            unfocusedBorderColor = bottomSheetColor,
            errorBorderColor = errorColor,

            // Error state of label, placeholder, supporting text, prefix and suffix
            errorLabelColor = textFieldColor,
            errorPlaceholderColor = textFieldColor,
            errorSupportingTextColor = textFieldColor,
            errorPrefixColor = textFieldColor,
            errorSuffixColor = textFieldColor,
        )
    )
}

/**
 * Submit button plus a sign-in prompt row. The button only forwards onClick; all checking happens
 * in the caller's lambda.
 */
@Composable
fun SignUpButtonAndNewAccountColumn(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border is 1 dp wide but transparent, so the outlined button keeps its usual outline
        // sizing while only the primary400 fill shows.
        OutlinedButton(
            onClick = onClick,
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
            Text(
                text = "Sign Me Up",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.surface,
                    fontSize = MaterialTheme.fontSize.medium,
                    fontWeight = FontWeight.Bold,
                    fontFamily = manropeFontFamily
                )
            )
        }

        // The "Sign In" text has no click modifier here, so tapping it does nothing in this
        // composable.
        Row(
            modifier = Modifier.padding(vertical = MaterialTheme.spacing.medSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Already have an account?",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = MaterialTheme.fontSize.medium,
                    fontWeight = FontWeight.Normal,
                    fontFamily = manropeFontFamily
                )
            )
            // Padding on an empty Spacer gives it width: horizontal padding applies to both sides,
            // so the gap is twice extraSmall.
            Spacer(modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall))
            Text(
                text = "Sign In",
                style = TextStyle(
                    color = secondary400,
                    fontSize = MaterialTheme.fontSize.medium,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFontFamily
                ),
            )
        }

    }
}
