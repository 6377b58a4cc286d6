/*
 * Decodes a batsman entry whose short JSON keys map to an id, a nested Batting block and a key;
 * every field defaults to null, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatsmanXX(
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("b2")
    val batting: Batting? = null,
    @SerialName("k")
    val key: String? = null
)
