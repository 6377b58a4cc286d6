/*
 * Shows a modal bottom sheet where the user types an old and a new password and submits them
 * through UserProfileViewModel. ChangePasswordBottomSheet hosts the sheet, and
 * ChangePasswordDetails holds the field text, an error string and a changePassword flag. Its
 * LaunchedEffects turn the flag into a viewModel.changeUserPassword call and react to the
 * collected passwordResponse. A success message dismisses the sheet and resets both the local
 * state and the view model's response. An error message is shown under the fields and clears the
 * flag so the button can submit again.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordBottomSheet(
    viewModel: UserProfileViewModel,
    onDismissBS: () -> Unit
) {
    // The sheet's own insets cover only the keyboard, while the modifier below adds both
    // navigation-bar and keyboard padding around it.
    val bottomSheetWindowInsets = WindowInsets.ime
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = {
            onDismissBS()
        },
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding(),
        sheetState = bottomSheetState,
        containerColor = bottomSheetColor,
        windowInsets = bottomSheetWindowInsets
    ) {
        // The sheet state is passed down so the content can check visibility and reset itself when
        // the sheet is hidden.
        ChangePasswordDetails(viewModel, bottomSheetState, onDismissBS)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordDetails(
    viewModel: UserProfileViewModel,
    bottomSheetState: SheetState,
    onDismissBS: () -> Unit
) {
    var oldPassword by remember {
        mutableStateOf("")
    }
    var newPassword by remember {
        mutableStateOf("")
    }
    // Message shown under the fields, with null hiding it; any edit to either field sets it back
    // to null.
    var error by remember { mutableStateOf<String?>(null) }

    // Setting this flag to true is what sends the request, through the effect keyed on it. A
    // second click while it is still true changes nothing, so no duplicate request is made. It
    // returns to false on error or reset, so the next click fires again.
    var changePassword by remember { mutableStateOf(false) }

    val passwordResponseState = viewModel.passwordResponse.collectAsStateWithLifecycle()
    val passwordResponse = passwordResponseState.value.data

    // Success is an exact match on the lowercased message. "Password Change Successfully."
    // matches, but any other wording or punctuation counts as not successful.
    val isSuccess =
        passwordResponse?.responseData?.message?.lowercase() == "password change successfully."
    // This is null when there is no response yet or the response carries no error.
    val errorMessage = passwordResponse?.error?.responseMessage

    // This also clears the view model's response, so a stale success or error is not picked up the
    // next time this content is composed.
    fun reset(){
        error = null
        oldPassword = ""
        newPassword = ""
        changePassword = false
        viewModel.resetPasswordResponse()
    }

    // The remembered sheet state is the same object across recompositions, so this runs when the
    // content first enters composition and checks visibility at that moment.
    LaunchedEffect(bottomSheetState) {
        if (!bottomSheetState.isVisible) {
            reset()
        }
    }

    // This restarts whenever the flag changes, and only the true case sends the fields' current
    // values.
    LaunchedEffect(changePassword){
        if (changePassword){
            val data = ChangePasswordData(oldPassword, newPassword)
            viewModel.changeUserPassword(data)
        }
    }

    // After the dismiss callback, reset clears the view model response, which turns isSuccess back
    // to false for the next use.
    LaunchedEffect(isSuccess) {
        if (isSuccess){
            onDismissBS()
            reset()
        }
    }

    // Keyed on the message text, so a repeat of the identical message does not rerun this.
    // Clearing the flag re-arms the button for a retry.
    LaunchedEffect(errorMessage) {
        if (errorMessage != null) {
            error = errorMessage
            changePassword = false
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {

        // Editing either field hides a shown error, so the message refers only to the values that
        // were submitted.
        PasswordTextField(
            password = oldPassword,
            text = "Enter old password",
            onValueChange = {
                oldPassword = it

                if (error != null) {
                    error = null
                }
            }
        )

        PasswordTextField(
            password = newPassword,
            text = "Enter new password",
            onValueChange = {
                newPassword = it

                if (error != null) {
                    error = null
                }
            }
        )

        error?.let {
            Text(
                text = it,
                color = liveRed.copy(alpha = 0.75f),
                fontSize = MaterialTheme.typography.labelSmall.fontSize
            )
        }

        // The button is enabled only when both fields hold at least 4 characters. With the
        // 16-character cap in PasswordTextField, this means submitted passwords are 4 to 16
        // characters long, so "abc" keeps the button disabled.
        OutlinedButton(
            onClick = {
                changePassword = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.large),
            enabled = (oldPassword.length >= 4) && (newPassword.length >= 4),
            shape = RoundedCornerShape(MaterialTheme.spacing.extraSmall),
            colors = ButtonColors(
                containerColor = primary400,
                contentColor = Color.Unspecified,
                disabledContainerColor = gray500,
                disabledContentColor = gray500,
            ),
            border = BorderStroke(
                width = 1.dp,
                color = Color.Transparent
            ),
        ) {
            Text(
                text = "Change Password",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                    fontWeight = FontWeight.W700,
                    fontFamily = manropeFontFamily,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}

/**
 * Wraps an outlined field that forwards an edit to the caller only when it passes the input
 * filter, so the caller's state never holds a rejected value.
 */
@Composable
fun PasswordTextField(
    password: String,
    text: String,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = password,
        onValueChange = {
            // Ignore input containing spaces or longer than 16 characters
            if ((!it.contains(" ")) && (it.length <= 16)) {
                // A rejected edit is dropped whole, not trimmed. Pasting 17 characters or anything
                // with a space leaves the previous value in place.
                onValueChange(it)
            }
        },
        modifier = Modifier
            .fillMaxWidth(),
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.W400,
            fontFamily = manropeFontFamily,
        ),
        placeholder = {
            Text(
                text = text,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                    fontWeight = FontWeight.W400,
                    fontFamily = manropeFontFamily,
                ),
            )
        },
        shape = RoundedCornerShape(10.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Gray,
            unfocusedBorderColor = Color.Gray
        ),
    )
}
