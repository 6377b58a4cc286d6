/*
 * Handles an optionally chosen image URI: null is ignored, while a URI is forwarded, then the
 * clicked flag is reset to false.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import android.net.Uri
import androidx.compose.runtime.MutableState

class ProfileImageUriCallback(
    private val onUriUpdated: (Uri) -> Unit,
    private val profileImageClicked: MutableState<Boolean>
) : (Uri?) -> Unit {

    override fun invoke(selectedUri: Uri?) {
        selectedUri?.let {
            onUriUpdated(it)
            profileImageClicked.value = false
        }
    }
}
