/*
 * Holds one format entry decoded from JSON; matchesCount is kept as a string, and any missing key
 * leaves its field null.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

@Serializable
data class Format(
    val format: String? = null,
    val matchesCount: String? = null,
    val logo: String? = null
)
