/*
 * Holds a match's current state as a nullable Req plus lead, trail and batting-team strings.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Now(
    val req: Req? = null,
    @SerialName("lead_by_str")
    val leadByStr: String? = null,
    @SerialName("trail_by_str")
    val trailByStr: String? = null,
    @SerialName("batting_Team")
    val battingTeam: String? = null
)
