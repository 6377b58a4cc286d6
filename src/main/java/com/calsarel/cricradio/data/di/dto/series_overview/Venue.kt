package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

/** A ground the series is played at; every field defaults to null. */
@Serializable
data class Venue(
    val name: String? = null,
    val shortName: String? = null,
    val logo: String? = null,
    val location: String? = null
)
