/*
 * Deserializable holder for two side objects, read from the JSON keys "a" and "b1".
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.data.di.dto.home_score_card.A
import com.calsarel.cricradio.data.di.dto.home_score_card.B
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key falls back to a default-constructed A() or B(), while an explicit JSON null still
 * yields null.
 */
@Serializable
data class Teams(
    @SerialName("a")
    val a: A?= A(),
    @SerialName("b1")
    val b: B?= B()
)
