/*
 * Tracks a pin-match socket request's progress; the defaults mean idle, with no response and no
 * error.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_socket_dto

import kotlinx.serialization.Serializable

@Serializable
data class PinMatchSocketState (
    val isLoading: Boolean = false,
    val data: PinMatchSocketResponseDto? = null,
    val error: String? = null
)
