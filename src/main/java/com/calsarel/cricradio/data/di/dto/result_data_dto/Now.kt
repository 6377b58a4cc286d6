/*
 * Decoded match-state holder: the lead and trail strings decode to null when absent, but a missing
 * "req" key becomes a default Req() instead of null.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Now(
    @SerialName("lead_by_str")
    val leadByStr: String? = null,

    val req: Req? = Req(),

    @SerialName("trail_by_str")
    val trailByStr: String? = null
)
