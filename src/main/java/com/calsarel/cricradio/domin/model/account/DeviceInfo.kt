/*
 * Groups a device's handset, id, IMEI and mobile version.
 */
package com.calsarel.cricradio.domin.model.account

/**
 * Every property is nullable and defaults to null.
 */
data class DeviceInfo(
    val handset: String? = null,
    val deviceId: String? = null,
    val imei: String? = null,
    val mobileVersion: String? = null
)
