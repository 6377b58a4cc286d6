/*
 * Holds a team's name, short name and logo, and every field defaults to null, so missing keys
 * still decode.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.series_overview.A")
data class TeamInfo2(
    val name: String? = null,
    val shortName: String? = null,
    val logo: String? = null
)
