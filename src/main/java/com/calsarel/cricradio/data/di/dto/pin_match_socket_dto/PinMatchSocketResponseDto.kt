/*
 * Decodes a socket payload whose "d" key becomes data, which falls back to Data() when that key is
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinMatchSocketResponseDto(
    @SerialName("d")
    val data: Data? = Data()
)
