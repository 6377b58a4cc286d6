/*
 * Reads the JSON keys a and b1; a missing key yields a default A() or B() rather than null.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    @SerialName("a")
    val a: A? = A(),
    @SerialName("b1")
    val b: B? = B()
)
