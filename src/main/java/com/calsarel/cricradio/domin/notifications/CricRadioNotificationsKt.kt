/*
 * Holds the notification channel name and a one-shot flow that fetches the current FCM
 * registration token. The flow emits exactly one FcmToken: the token on success, or the exception
 * message as error on failure.
 */
@file:JvmName("CricRadioNotificationsKt")

package com.calsarel.cricradio.domin.notifications

import android.util.Log

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

const val CHANNEL_NAME = "CRIC_RADIO_MAIN_CHANNEL"

suspend fun getFCMTokenFlow(): Flow<FcmToken> = flow {
    val fcmToken = try {
        Firebase.messaging.token.await().let {
            FcmToken(token = it)
        }
    } catch (e: CancellationException) {
        Log.e("TOKEN_TAG", "getFCMTokenFlow e1: ${e.message}")
        FcmToken(error = e.message)
    } catch (e: Exception) {
        Log.e("TOKEN_TAG", "getFCMTokenFlow e2: ${e.message}")
        FcmToken(error = e.message)
    }
    emit(fcmToken)
}
