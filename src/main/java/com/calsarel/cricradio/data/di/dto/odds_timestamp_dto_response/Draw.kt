/*
 * Holds an optional string id decoded with kotlinx.serialization, which stays null when the JSON
 * omits it.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.Serializable

@Serializable
data class Draw(
    val id: String? = null
)
