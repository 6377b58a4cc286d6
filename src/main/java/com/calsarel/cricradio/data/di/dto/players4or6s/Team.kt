/*
 * Serializable team score record that maps short JSON keys onto nullable string fields, each
 * falling back to null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.players4or6s

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Team(
    @SerialName("bc")   val ballCount: String? = null,
    @SerialName("e1")   val extras: String? = null,
    @SerialName("r")    val runs: String? = null,
    @SerialName("w5")   val wicket: String? = null,
)
