/*
 * Models a name and short name read from keys n and sN; each stays null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.detailed_live_match_data.A")
data class NamePair(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null
)
