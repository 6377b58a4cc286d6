/*
 * Holds one featured match decoded with kotlinx.serialization; every field defaults to null, so
 * keys missing from the JSON leave that field null instead of failing.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturedMatche(
    val status: String? = null,
    val teams: Teams? = null,
    @SerialName("start_date")
    val startDate: StartDate? = null,
    val key: String? = null,
    val message: String? = null,
    val venue: String? = null
)
