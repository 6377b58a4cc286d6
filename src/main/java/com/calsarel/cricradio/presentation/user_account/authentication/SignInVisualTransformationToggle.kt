/*
 * Switches a field's visual transformation between plain text and password masking. The current
 * value is kept in a shared MutableState and is read and written through the helpers below.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

class SignInVisualTransformationToggle(
    private val visualTransformation: MutableState<VisualTransformation>,
): () -> Unit {
    override fun invoke() = setSignInVisualTransformation(
        visualTransformation,
        when(getSignInVisualTransformation(visualTransformation)) {
            // Only an exact None switches to masking. Any other value, including an existing
            // password transformation, becomes None.
            VisualTransformation.None -> PasswordVisualTransformation()
            else -> VisualTransformation.None
        }
    )
}

internal fun getSignInVisualTransformation(state: MutableState<VisualTransformation>) = state.value

internal fun setSignInVisualTransformation(state: MutableState<VisualTransformation>, value: VisualTransformation) {
    state.value = value
}
