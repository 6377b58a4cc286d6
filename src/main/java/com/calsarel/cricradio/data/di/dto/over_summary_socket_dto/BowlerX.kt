/*
 * Holds one bowler's figures decoded by kotlinx.serialization from JSON with short keys; each
 * property is a nullable String defaulting to null, so missing keys decode without error.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counts arrive as strings, so callers must parse them before doing arithmetic.
 */
@Serializable
data class BowlerX(
    @SerialName("k")
    val key: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("e1")
    val extras: String? = null,
    @SerialName("bc")
    val ballCount: String? = null,
    @SerialName("w5")
    val wicket: String? = null,
    @SerialName("l5")
    val legbye: String? = null,
    @SerialName("b4")
    val bye: String? = null,
    @SerialName("s8")
    val sixes: String? = null,
    @SerialName("f3")
    val fours: String? = null,
    @SerialName("w3")
    val wide: String? = null,
    @SerialName("n3")
    val noball: String? = null,
    @SerialName("d7")
    val dots: String? = null
)
