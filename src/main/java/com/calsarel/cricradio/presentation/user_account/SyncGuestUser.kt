/*
 * When an FCM token is given, builds a GuestUserData from the token, device info and current time,
 * passes it to the view model's syncGuestUser, then calls logMeta with an app-launch event. A null
 * token sends and logs nothing.
 */
package com.calsarel.cricradio.presentation.user_account

import android.os.Bundle
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.domin.model.account.GuestUserData
import com.calsarel.cricradio.domin.model.account.getDeviceInfo

/**
 * Tag for the debug log line written when a token arrives.
 */
const val TOKEN_TAG = "TOKEN_TAG"

@Composable
fun SyncGuestUser(syncGuestUserViewModel: SyncGuestUserViewModel, fcmToken: String?) {

    val context = LocalContext.current
    val bundle = Bundle()

    fcmToken?.let { token ->

        Log.d(TOKEN_TAG, "Sync composable token received")


        // Launched once per distinct token, not on every recomposition.
        LaunchedEffect(token) {

            val deviceInfo = getDeviceInfo(context)

            // The device ID fills two arguments; the last is the current epoch time in
            // milliseconds, as a string.
            val guestUserData = GuestUserData(
                token,
                deviceInfo.deviceId,
                deviceInfo.deviceId,
                null,
                deviceInfo.imei,
                deviceInfo.handset,
                deviceInfo.mobileVersion,
                System.currentTimeMillis().toString()
            )
            syncGuestUserViewModel.syncGuestUser(guestUserData)

            bundle.putString("USER_ID", deviceInfo.deviceId)
            logMeta("APP LAUNCHED", context)
        }
    }
}
