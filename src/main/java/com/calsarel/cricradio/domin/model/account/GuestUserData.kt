/*
 * Serializable guest account record whose fields are all nullable and default to null, except
 * location, which defaults to India.
 */
package com.calsarel.cricradio.domin.model.account

import kotlinx.serialization.Serializable

@Serializable
data class GuestUserData(
     val deviceToken: String? = null,
     val deviceId: String? = null,
     val userId: String? = null,
     val location: String? = "India",
     val imei: String? = null,
     val handSet: String? = null,
     val mobileVersion: String? = null,
     val lastActiveTime: String? = null
)
