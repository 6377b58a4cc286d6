/*
 * A callable that asks the view model whether the profile is complete and, only when it is not,
 * raises the sign-up sheet flag and navigates to the user account screen.
 */
package com.calsarel.cricradio.presentation.rewards

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen

class SignUpGate(
    private val viewModel: UserRewardPointsViewModel,
    private val navController: NavController,
    private val isShowSignUpSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A complete profile makes the call do nothing.
        if (!viewModel.isProfileCompleted()) {
            isShowSignUpSheet.value = true
            navController.navigate(Screen.UserAccountScreen.route)
        }
    }
}
