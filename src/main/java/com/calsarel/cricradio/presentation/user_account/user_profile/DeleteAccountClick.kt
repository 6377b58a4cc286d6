package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * Captures scope, view model and controller so each button click runs deleteAccount with them.
 */
class DeleteAccountClick(private val scope: CoroutineScope, private val viewModel: UserProfileViewModel, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        deleteAccount(scope,viewModel,navController)
    }

}
