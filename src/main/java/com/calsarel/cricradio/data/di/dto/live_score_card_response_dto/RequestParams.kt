/*
 * Holds an optional id parsed from the request parameters object, left null when the key is
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
