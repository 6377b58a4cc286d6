/*
 * Decodes one team entry from JSON, mapping short keys such as i2 and n onto readable property
 * names.
 */
package com.calsarel.cricradio.data.di.dto.browse_teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON still decode.
 */
@Serializable
data class AssociateTeam(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("l1")
    val logo: String? = null
)
