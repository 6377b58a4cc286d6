/*
 * A serializable record of a device's like state for a short, with every field defaulting to null.
 */
package com.calsarel.cricradio.data.di.dto.shorts

import kotlinx.serialization.Serializable

@Serializable
data class LikeShortData(
    val shortId: String? = null,
    val deviceId: String? = null,
    val isLike: Boolean? = null
)
