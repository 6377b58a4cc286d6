/*
 * Models one player as decoded by kotlinx.serialization, with each short JSON key mapped onto a
 * readable property name.
 */
package com.calsarel.cricradio.data.di.dto.player_data_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable string defaulting to null, so a key missing from the JSON decodes
 * to null rather than failing.
 */
@Serializable
data class Player(
    @SerialName("f4")
    val fullName: String? = null,
    @SerialName("gender")
    val gender: String? = null,
    @SerialName("i2")
    val id: String? = null,
    @SerialName("iA")
    val isApp: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("sr1")
    val seasonRole: String? = null
)
