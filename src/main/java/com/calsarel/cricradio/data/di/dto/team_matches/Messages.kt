/*
 * Serializable holder for result, info and completed texts, each nullable and defaulting to an
 * empty string when missing.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class Messages(
    val result: String? = "",
    val info: String? = "",
    val completed: String? = ""
)
