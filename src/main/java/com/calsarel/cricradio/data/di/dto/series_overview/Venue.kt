package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

/**
 * One venue of the series overview; an absent key decodes to null.
 */
@Serializable
data class Venue(
    val name: String? = null,
    val shortName: String? = null,
    val logo: String? = null,
    val location: String? = null
)
