/*
 * Holds one bowler's figures decoded from JSON by kotlinx.serialization, mapping short wire keys
 * onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode; figures stay strings and need parsing
 * before arithmetic.
 */
@Serializable
data class Bowling(
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("e2")
    val economy: String? = null,
    @SerialName("e1")
    val extras: String? = null,
    @SerialName("mo")
    val maiden_overs: String? = null,
    @SerialName("o1")
    val overs: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("w1")
    val wickets: String? = null
)
