/*
 * Maps a team's name and short name from JSON keys "n" and "sN"; either one stays null when its
 * key is absent.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class A(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null
)
