/*
 * Serializable team entry whose name is read from the JSON key "n"; every field defaults to null
 * when its key is missing.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamMatchObject(
    @SerialName("n") val name: String? = null,
    val b: Int? = null,
    val l: Int? = null,
)
