/*
 * Shows a reset-password form of two password fields and a button, and sends a reset request
 * through UserAccountViewModel once both fields are filled and match. The OTP comes from the view
 * model's verifiedOtp flow, so that flow is expected to hold a value by the time this page is
 * shown. Validation failures and the server's reply are both reported as snackbar events sent
 * through the view model, which handles the display. On a failed reset the page also sends a Close
 * event after the error message.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.domin.model.account.DeviceInfo
import com.calsarel.cricradio.domin.model.account.getDeviceInfo
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordData
import com.calsarel.cricradio.presentation.common.ui.theme.Gray500
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.user_account.UiEvent
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
@Composable
fun ResetPasswordPage(viewModel: UserAccountViewModel) {
    // The button's click handler reads this collected value, so the request carries whatever OTP
    // the flow held at the moment of the click.
    val otp by viewModel.verifiedOtp.collectAsStateWithLifecycle()
    val header = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.fontSize.medLarge,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )
    val normal = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.7f),
        fontSize = MaterialTheme.fontSize.medSmall2,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )
    var password by remember { mutableStateOf("") }
    var confirmedPassword by remember { mutableStateOf("") }
    // This starts as a default DeviceInfo() and is replaced once, after the first composition, by
    // the effect below.
    var deviceInfo by remember { mutableStateOf(DeviceInfo()) }
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        deviceInfo = getDeviceInfo(context)
    }
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Reset password",
            modifier = Modifier.padding(
                bottom = MaterialTheme.spacing.small
            ),
            style = header
        )
        // Both fields use the same composable; the second call only swaps the placeholder text
        // through isConfirmedPwd.
        PasswordInputTextField(password, style = normal) { password = it }
        PasswordInputTextField(confirmedPassword, true, normal) { confirmedPassword = it }
        OutlinedButton(
            onClick = {
                if (password.isEmpty() || confirmedPassword.isEmpty()) {
                    viewModel.sendUiEvent(UiEvent.ShowSnackbar("Enter valid password"))
                } else if (password != confirmedPassword) {
                    viewModel.sendUiEvent(UiEvent.ShowSnackbar("Passwords do not match"))
                } else {
                    // The two positional nulls fill the middle parameters, and otp is the
                    // verifiedOtp value collected above.
                    val resetPasswordData = ResetPasswordData(
                        password = password,
                        null,
                        null,
                        otp = otp
                    )
                    viewModel.resetPassword(resetPasswordData)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MaterialTheme.spacing.medium),
            shape = RoundedCornerShape(6.dp),
            colors =
            ButtonColors(
                containerColor = Primary400,
                contentColor = Color.Unspecified,
                disabledContainerColor = Gray500,
                disabledContentColor = Gray500
            ),
            border = BorderStroke(1.dp, Color.Transparent)
        ) {
            Text("Reset", style = header)
        }
    }
    // Handling reset password API response
    val apiResetPasswordResponse by viewModel.resetPasswordResponse.collectAsStateWithLifecycle()
    // data is null until a reset response arrives, so nothing below runs before the first request
    // completes.
    apiResetPasswordResponse.data?.let { passwordReset ->
        LaunchedEffect(Unit) {
            // Success requires both statusCode "1" and this exact message text. A reply with
            // status "1" but any other wording takes the failure branch and closes the page.
            if (passwordReset.statusCode == "1" && passwordReset.message == "Password Reset Successsfully") {
                viewModel.sendUiEvent(UiEvent.ShowSnackbar(passwordReset.message))
            } else {
                // The snackbar event is sent before Close, so the message is queued before the
                // close is requested.
                viewModel.sendUiEvent(UiEvent.ShowSnackbar("Something went wrong, try again later"))
                viewModel.sendUiEvent(UiEvent.Close)
            }
        }
    }
}

/**
 * Renders one single-line outlined password field that passes each edit back through
 * onPasswordChange. The caller owns the text state and passes it in, so the field shows only what
 * the caller stores.
 */
@Composable
fun PasswordInputTextField(
    password: String,
    isConfirmedPwd: Boolean = false,
    style: TextStyle,
    onPasswordChange: (String) -> Unit
) {
    OutlinedTextField(
        value = password,
        onValueChange = { onPasswordChange(it.replace(" ", "")) }, // Remove any spaces
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = MaterialTheme.spacing.small
            ),
        textStyle = style,
        placeholder = {
            Text(
                if (isConfirmedPwd.not()) "Enter password" else "Confirm password",
                style = style
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedContainerColor = Color.Transparent,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTrailingIconColor = MaterialTheme.colorScheme.onSurface,
            unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(0.1f),
            focusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(0.1f),
            unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurface.copy(0.5f),
        )
    )
}
