/*
 * Deserializes a match start time given in three optional string forms, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    val timestamp: String? = null,
    val iso: String? = null,
    val str: String? = null
)
