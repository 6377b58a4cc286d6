/*
 * Decodes the current inning and team from the compact JSON keys "cI" and "cT".
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys leave the fields null.
 */
@Serializable
data class SettingObj(
    @SerialName("cI")
    val currentInning: String? = null,
    @SerialName("cT")
    val currentTeam: String? = null,
)
