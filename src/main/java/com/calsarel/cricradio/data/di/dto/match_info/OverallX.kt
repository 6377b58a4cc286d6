/*
 * Serializable model combining two records and a match list under JSON keys a, b1 and m1.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, but an explicit JSON null still gives null, since every field
 * is nullable.
 */
@Serializable
data class OverallX(
    val a: AXXXXXX? = AXXXXXX(),
    @SerialName("b1")
    val b: BXXXXXX? = BXXXXXX(),
    @SerialName("m1")
    val matches: List<MatcheXX>? = emptyList()
)
