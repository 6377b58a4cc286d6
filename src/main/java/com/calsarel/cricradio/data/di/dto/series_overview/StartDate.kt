/*
 * Serializable start date carried in three optional string forms; a key missing from the input
 * decodes as null.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    val timestamp: String? = null,
    val iso: String? = null,
    val str: String? = null
)
