/*
 * Close callback for the signup page: it hides the sheet by clearing showSignup, then asks
 * UserProfileViewModel to refresh, in that order.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.runtime.MutableState
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel

/**
 * Closes the signup sheet and refreshes the user profile.
 */
internal class SignupDismissAndRefresh(
    private val userProfileViewModel: UserProfileViewModel,
    private val showSignup: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showSignup.value = false
        userProfileViewModel.refresh()
    }
}
