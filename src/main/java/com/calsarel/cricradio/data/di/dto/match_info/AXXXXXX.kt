package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team's head-to-head wins. */
@Serializable
data class AXXXXXX(
    @SerialName("w4") val won: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("l1") val logo: String? = null
)
