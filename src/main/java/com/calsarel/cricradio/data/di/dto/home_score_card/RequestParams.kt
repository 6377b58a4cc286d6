/*
 * Serializable request body carrying one name, written under the key "n".
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    @SerialName("n")
    val name: String = ""
)
