/*
 * Serializable response pairing a message with a Result; missing fields fall back to an empty
 * string and Result().
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val message: String? = "",
    val result: Result? = Result(),
)
