/*
 * Same shape and keys as NamePair, but its own class-level serial name keeps it a separate
 * serializer descriptor.
 */
package com.calsarel.cricradio.data.di.dto.match_details_lean_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_details_lean_dto.B")
data class NamePairAlt(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null,
)
