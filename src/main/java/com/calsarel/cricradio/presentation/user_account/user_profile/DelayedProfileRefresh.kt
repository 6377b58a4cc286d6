/*
 * Waits five seconds, writes a debug log line, then asks the view model to reload the profile,
 * suspending the caller throughout.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import android.util.Log
import kotlinx.coroutines.delay

suspend fun delayedProfileRefresh(viewModel: UserProfileViewModel) {
    delay(5000)
    Log.d("UI_CHE", "delay done, initiating update call...")
    viewModel.getUserProfileData()
}
