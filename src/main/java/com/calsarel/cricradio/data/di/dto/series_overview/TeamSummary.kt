/*
 * Has the same nullable fields as TeamInfo2, and only its serial name differs, which matters
 * wherever serialization identifies a type by that name.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.series_overview.B")
data class TeamSummary(
    val name: String? = null,
    val shortName: String? = null,
    val logo: String? = null
)
