/*
 * Serializable season with a key and a name, both defaulting to empty strings when absent.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class Season(
    val key: String? = "",
    val name: String? = ""
)
