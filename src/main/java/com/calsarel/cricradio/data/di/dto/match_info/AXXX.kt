package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One side of a past match in the head-to-head list. */
@Serializable
data class AXXX(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null,
    @SerialName("l1") val logo: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("w1") val wickets: String? = null,
    @SerialName("o1") val overs: String? = null
)
