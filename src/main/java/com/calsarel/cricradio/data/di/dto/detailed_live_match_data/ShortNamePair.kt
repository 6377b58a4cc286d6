/*
 * Mirrors the n and sN name fields of NamePair but gives its serializer descriptor a different
 * serial name.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.detailed_live_match_data.B")
data class ShortNamePair(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null
)
