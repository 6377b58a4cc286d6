/*
 * Decodes one bowler's figures from short JSON keys into named fields, keeping every value as
 * text.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a short wire key, such as e2, to a readable property; numbers like runs
 * stay strings, and a missing key leaves null.
 */
@Serializable
data class Bowling(
    @SerialName("r")
    val runs: String? = null,
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("mo")
    val maidenOvers: String? = null,
    @SerialName("w1")
    val wickets: String? = null,
    @SerialName("e1")
    val extras: String? = null,
    @SerialName("o1")
    val overs: String? = null,
    @SerialName("e2")
    val economy: String? = null
)
