/*
 * Decodes one team entry from JSON, mapping the short keys i2, n, c2 and l1 to readable properties
 * that stay null when absent.
 */
package com.calsarel.cricradio.data.di.dto.browse_teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Team(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("l1")
    val logo: String? = null
)
