/*
 * Holds a scorecard socket message's payload, read from the JSON key "d", and null when that key
 * is absent.
 */
package com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerScoreCardSocketDto(
    @SerialName("d") val data: Data? = null
)
