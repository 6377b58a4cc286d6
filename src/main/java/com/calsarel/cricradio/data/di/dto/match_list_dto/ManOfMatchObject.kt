/*
 * Carries a player's name, image and seasonal role, read from the short JSON keys n, pI and sr1.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys decode as null.
 */
@Serializable
data class ManOfMatchObject(
    @SerialName("n") val name: String? = null,
    @SerialName("pI") val playerImage: String? = null,
    @SerialName("sr1") val seasonalRole: String? = null
)
