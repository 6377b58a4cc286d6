/*
 * Decodes a compact name object whose keys "n" and "sN" fill the full and short name; either key
 * may be missing and then stays null.
 */
package com.calsarel.cricradio.data.di.dto.match_details_lean_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_details_lean_dto.A")
data class NamePair(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null,
)
