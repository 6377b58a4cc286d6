/*
 * Turns a press of the delete button into a coroutine. The coroutine asks the view model to delete
 * the account, pauses, then navigates home while DeleteAccountNavOptions clears the back stack.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteAccountClick(private val scope: CoroutineScope, private val viewModel: UserProfileViewModel, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        deleteAccount(scope,viewModel,navController)
    }

}

/**
 * Deletes the account, waits 1000 ms, then goes home with the back stack cleared.
 */
internal fun deleteAccount(scope: CoroutineScope, viewModel: UserProfileViewModel, navController: NavController) {
    scope.launch {
        viewModel.deleteAccount()
        // Navigation runs only after deleteAccount() returns plus one second, and only if the
        // scope is still active.
        delay(1000)
        navController.navigate(Screen.HomeScreen.route, DeleteAccountNavOptions)
    }
}
