/*
 * Holds one batsman's figures decoded from compact JSON keys, found nested in BatsmanXX under
 * "b2".
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every stat, strike rate included, stays a nullable String, so callers must parse numbers
 * themselves and handle missing keys.
 */
@Serializable
data class Batting(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("d7")
    val dots: String? = null,
    @SerialName("f3")
    val fours: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("s8")
    val sixes: String? = null,
    @SerialName("sr")
    val strikeRate: String? = null
)
