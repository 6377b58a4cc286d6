/*
 * Decodes one bowler entry from JSON, mapping the short keys i2, b6 and k to named fields.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes without error.
 */
@Serializable
data class BowlerXX(
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("b6")
    val bowling: Bowling? = null,
    @SerialName("k")
    val key: String? = null
)
