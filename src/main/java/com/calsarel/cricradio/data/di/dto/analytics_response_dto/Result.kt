/*
 * Pairs inning partnership and session highlight data, and a missing JSON key yields a
 * default-constructed object instead of null.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    @SerialName("inning_partnership") val inningPartnership:InningPartnership? = InningPartnership(),
    @SerialName("session_highlight") val sessionHighlight:SessionHighlight? = SessionHighlight()
)
