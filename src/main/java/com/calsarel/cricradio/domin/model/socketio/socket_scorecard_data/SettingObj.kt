/*
 * Decodes the current inning and team from a scorecard payload; either is null when its key is
 * absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingObj(
    @SerialName("cI")
    val currentInning: String? = null,
    @SerialName("cT")
    val currentTeam:String? = null
)
