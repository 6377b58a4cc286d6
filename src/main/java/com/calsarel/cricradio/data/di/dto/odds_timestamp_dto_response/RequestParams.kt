/*
 * Carries an optional id, left null when the JSON omits it.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
