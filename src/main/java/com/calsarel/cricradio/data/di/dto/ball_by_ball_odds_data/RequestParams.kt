/*
 * Serializable holder mapping the JSON key "n" to name, which is null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequestParams(
    @SerialName(value = "n")
    val name: String? = null
)
