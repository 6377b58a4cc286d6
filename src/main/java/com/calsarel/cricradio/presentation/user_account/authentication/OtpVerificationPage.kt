/*
 * Renders a phone-number verification sheet with a title, the number from the view model's
 * mobileNo flow plus an edit icon, four single-digit input boxes and a Verify button. Typed digits
 * travel from OtpBoxComp to OtpInputBoxesComposable, which keeps each box's text in its own
 * remembered state and joins them into one string. Once that string has four characters, it goes
 * through SignInVerificationOtpInputRow to OtpVerificationPage, which calls viewModel.verifyOtp.
 * Focus moves right after each digit and left on backspace in an empty box, and the keyboard hides
 * after the fourth digit. The edit icon sends a Signup or SignIn UI event depending on
 * isSignUpPage.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.getFontSize
import com.calsarel.cricradio.presentation.common.ui.theme.getGray500
import com.calsarel.cricradio.presentation.common.ui.theme.getManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.getPrimary400
import com.calsarel.cricradio.presentation.common.ui.theme.getSecondary400
import com.calsarel.cricradio.presentation.common.ui.theme.getSize
import com.calsarel.cricradio.presentation.common.ui.theme.getSpacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.getBottomSheetColor
import com.calsarel.cricradio.presentation.user_account.UiEvent
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel

import kotlinx.serialization.InternalSerializationApi

/**
 * Reads mobileNo with collectAsStateWithLifecycle, so the shown number updates whenever the view
 * model's flow emits while the lifecycle is active. isSignUpPage has no effect on layout; it only
 * picks which event the edit icon sends. The inner column stacks the title and the input block,
 * and the verify button column sits below them.
 */
@InternalSerializationApi
@Composable
fun OtpVerificationPage(
    viewModel: UserAccountViewModel,
    isSignUpPage: Boolean = false,
) {
    val mobileNo by viewModel.mobileNo.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .background(getBottomSheetColor())
            .padding(
                start = getSpacing(MaterialTheme).medSmall,
                end = getSpacing(MaterialTheme).medSmall,
                top = getSpacing(MaterialTheme).medSmall,
                bottom = getSpacing(MaterialTheme).large
            )
        ,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SignInVerificationNameAndCloseRow()
            SignInVerificationOtpInputRow(
                number = mobileNo,
                onEditClick = {
                    when(isSignUpPage){
                        true -> {
                            viewModel.sendUiEvent(UiEvent.Signup)
                        }
                        false -> {
                            viewModel.sendUiEvent(UiEvent.SignIn)
                        }
                    }

                },
                onOtp = {
                    viewModel.verifyOtp(it)
                }
            )
        }
        SignInVerifyButtonNewAccountColumn()
    }
}

/**
 * weight(1f) makes the title fill the row's width, so TextAlign.Center centres the text across the
 * whole row rather than within its own bounds.
 */
@Composable
fun SignInVerificationNameAndCloseRow() {
    Row(
        modifier = Modifier.padding(
            bottom = getSpacing(MaterialTheme).medium,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier
                .weight(1f),
            text = "Verification",
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
                fontSize = getFontSize(MaterialTheme).medLarge,
                fontWeight = FontWeight.W700,
                fontFamily = getManropeFontFamily(),
                textAlign = TextAlign.Center
            ),
        )
    }
}

/**
 * Shows the number exactly as given, with no formatting. onEditClick is wired only to the edit
 * icon. onOtp is wrapped so that each completed code is logged before it is passed up.
 */
@Composable
fun SignInVerificationOtpInputRow(number: String, onEditClick: () -> Unit, onOtp: (String) -> Unit){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = getSpacing(MaterialTheme).large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = getSpacing(MaterialTheme).medLarge)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = getSpacing(MaterialTheme).small),
            text = "Please enter the 4-digit verification code sent to",
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = getFontSize(MaterialTheme).medSmall2,
                fontWeight = FontWeight.W400,
                fontFamily = getManropeFontFamily(),
                textAlign = TextAlign.Center,
            ),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ){
            Text(
                text = number,
                style = TextStyle(
                    color = getSecondary400(),
                    fontSize = getFontSize(MaterialTheme).medSmall2,
                    fontWeight = FontWeight.W700,
                    fontFamily = getManropeFontFamily(),
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.padding(horizontal = getSpacing(MaterialTheme).extraSmall))
            // The clickable area is the icon itself, sized by getSize(MaterialTheme).medium; the
            // number text next to it is not clickable.
            Image(
                painter = painterResource(id = R.drawable.edit_icon),
                contentDescription = "edit phone number",
                modifier = Modifier
                    .size(getSize(MaterialTheme).medium)
                    .clickable{
                        onEditClick()
                    }
            )
        }
        OtpInputBoxesComposable(
            onOtp = {
                Log.d("MAIN_ACTIVITY_TAG","ACCOUNT:   \non otp 4")
                onOtp(it)
            }
        )
    }
}

/**
 * Holds all four digits here rather than inside OtpBoxComp, so each box is stateless and gets both
 * its value and its change callbacks from this function. The values are kept with remember, so
 * they survive recomposition but are lost once this composable leaves the composition.
 */
@Composable
fun OtpInputBoxesComposable(onOtp: (String) -> Unit) {
    val containerColor = Color(0xFF2B2F34)
    var otpNumber1 by remember {
        mutableStateOf("")
    }
    var otpNumber2 by remember {
        mutableStateOf("")
    }
    var otpNumber3 by remember {
        mutableStateOf("")
    }
    var otpNumber4 by remember {
        mutableStateOf("")
    }
    // Empty boxes add "", so the length counts the filled boxes. For example, "1", "", "3", "4"
    // join to "134", which has length 3 and does not trigger onOtp. Because each box holds at most
    // one digit, length 4 means all four boxes are filled.
    val otpNumber = otpNumber1 + otpNumber2 + otpNumber3 + otpNumber4
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val focusRequester1 = remember { FocusRequester() }
    val focusRequester2 = remember { FocusRequester() }
    val focusRequester3 = remember { FocusRequester() }
    val focusRequester4 = remember { FocusRequester() }

    // Keyed on the joined string, the effect restarts only when the code changes, so
    // recompositions with the same complete code do not call onOtp again. Clearing a digit and
    // retyping it changes the key twice (for example "1234" to "124" and back to "1234"), so onOtp
    // fires again.
    LaunchedEffect(otpNumber) {
            if (otpNumber.length == 4) {
                onOtp(otpNumber)
            }
    }

    // One style is built per composition and shared by all four boxes, so their text looks the
    // same.
    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = getFontSize(MaterialTheme).medSmall2,
        fontWeight = FontWeight.W700,
        fontFamily = getManropeFontFamily(),
        textAlign = TextAlign.Center
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = getSpacing(MaterialTheme).medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // For the first three boxes, a new digit is stored and focus moves right to the next box.
        // Clearing a box stores "" and leaves focus where it is. Any exception from moveFocus is
        // printed instead of ending the input.
        OtpBoxComp(
            containerColor = containerColor,
            style = style,
            otpNumber = otpNumber1,
            focusRequester = focusRequester1,
            focusManager = focusManager,
            onNumberChange = {
                otpNumber1 = it
                if(it.isNotEmpty()) {
                    try {
                        focusManager.moveFocus(FocusDirection.Right)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onNumberBackPress = {
                focusManager.moveFocus(FocusDirection.Left)
            }
        )
        OtpBoxComp(
            containerColor = containerColor,
            style = style,
            otpNumber = otpNumber2,
            focusRequester = focusRequester2,
            focusManager = focusManager,
            onNumberChange = {
                otpNumber2 = it
                if(it.isNotEmpty()) {
                    try {
                        focusManager.moveFocus(FocusDirection.Right)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onNumberBackPress = {
                focusManager.moveFocus(FocusDirection.Left)
            }
        )
        OtpBoxComp(
            containerColor = containerColor,
            style = style,
            otpNumber = otpNumber3,
            focusRequester = focusRequester3,
            focusManager = focusManager,
            onNumberChange = {
                otpNumber3 = it
                if(it.isNotEmpty()) {
                    try {
                        focusManager.moveFocus(FocusDirection.Right)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onNumberBackPress = {
                focusManager.moveFocus(FocusDirection.Left)
            }
        )
        // The last box has no box to its right, so a new digit hides the soft keyboard instead of
        // moving focus. If no keyboard controller is available, the safe call does nothing.
        OtpBoxComp(
            containerColor = containerColor,
            style = style,
            otpNumber = otpNumber4,
            focusRequester = focusRequester4,
            focusManager = focusManager,
            onNumberChange = {
                otpNumber4 = it
                if (it.isNotEmpty()) {
                    try {
                        keyboardController?.hide()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onNumberBackPress = {
                focusManager.moveFocus(FocusDirection.Left)
            }
        )
    }
}

/**
 * If no focusRequester is passed, each call creates a fresh one, which is not remembered. The
 * requester is attached to the surrounding Box rather than to the text field.
 */
@Composable
fun OtpBoxComp(
    containerColor: Color,
    style: TextStyle,
    otpNumber: String,
    focusRequester: FocusRequester = FocusRequester(),
    focusManager: FocusManager,
    onNumberChange: (String) -> Unit,
    onNumberBackPress: () -> Unit,
){
    Box(
        modifier = Modifier
            .padding(all = getSpacing(MaterialTheme).extraSmall)
            .focusRequester(focusRequester),
        contentAlignment = Alignment.Center
    ) {
        OutlinedTextField(
            modifier = Modifier
                .size(50.dp)
                .onKeyEvent { keyEvent: KeyEvent ->
                    var handled = false
                    try {
                        if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace) {
                            if (otpNumber.isEmpty()) {
                                focusManager.moveFocus(FocusDirection.Left)
                                handled = true  // Mark as handled to prevent default
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    handled
                },
            value = otpNumber,
            onValueChange = { newValue ->
                if(newValue.length <= 1 && newValue.all { it.isDigit() })
                    onNumberChange(newValue)
            },
            textStyle = style,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(
                onPrevious = {
                    onNumberBackPress()
                }
            ),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                focusedBorderColor = getBottomSheetColor(),
                unfocusedBorderColor = getBottomSheetColor(),
            )
        )
    }
}

/**
 * Lays out the Verify button under the input block. contentColor is Unspecified, so the label sets
 * its own colour from the theme's surface colour. The border is 1dp but transparent, so the button
 * looks filled rather than outlined.
 */
@Composable
fun SignInVerifyButtonNewAccountColumn() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = getSpacing(MaterialTheme).large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedButton(
            // The verify button has no action yet
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = getSpacing(MaterialTheme).medium
                ),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonColors(
                containerColor = getPrimary400(),
                contentColor = Color.Unspecified,
                disabledContainerColor = getGray500(),
                disabledContentColor = getGray500()
            ),
            border = BorderStroke(
                width = 1.dp,
                color = Color.Transparent
            )
        ) {
            Text(
                text = "Verify",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.surface,
                    fontSize = getFontSize(MaterialTheme).medium,
                    fontWeight = FontWeight.W700,
                    fontFamily = getManropeFontFamily()
                )
            )
        }
    }
}
