/*
 * Maps the short JSON keys cI and cT to nullable strings, which stay null when a key is absent.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingObj(
    @SerialName("cI")
    val currentInning: String? = null,
    @SerialName("cT")
    val currentTeam: String? = null
)
