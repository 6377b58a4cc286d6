/*
 * Builds a DeviceInfo from build constants and an advertising id, using a random 64-character
 * alphanumeric id when that lookup throws; imei is always empty.
 */
@file:JvmName("GuestUserDataKt")

package com.calsarel.cricradio.domin.model.account

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getDeviceInfo(context: Context): DeviceInfo {
    val adId = getAdId(context)
    // A null advertising id becomes an empty deviceId, unlike a failed lookup, which yields a
    // random id.
    return DeviceInfo(
        handset = Build.BRAND + " " + Build.MODEL,
        deviceId = adId ?: "",
        imei = "",
        mobileVersion = Build.VERSION.RELEASE
    )
}


/**
 * The Default dispatcher keeps the id lookup off the calling thread.
 */
suspend fun getAdId(context: Context): String? = withContext(Dispatchers.Default) {
    try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        adInfo.id
    } catch (e: Exception) {
        // Fall back to a random id when the advertising id is unavailable
        generateRandomId()
    }
}

fun generateRandomId(length: Int = 64): String {
    val charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    return (1..length)
        .map { charPool.random() }
        .joinToString("")
}
