/*
 * Serializable wrapper holding a nullable player list and a total count kept as text.
 */
package com.calsarel.cricradio.data.di.dto.player_data_response_dto

import kotlinx.serialization.Serializable

/**
 * Both defaults make each field optional when decoding.
 */
@Serializable
data class Result(
    val player: List<Player?>? = emptyList(),
    val totalCount: String? = null,
)
