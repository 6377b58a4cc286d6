/*
 * Maps terse socket JSON keys for batting counts onto readable property names, decoded with
 * kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable String defaulting to null, so absent keys decode as null and counts
 * stay as text.
 */
@Serializable
data class BatsmanX (

    @SerialName("r") val runs: String? = null,
    @SerialName("d9") val dotball: String? = null,
    @SerialName("s9") val six: String? = null,
    @SerialName("f7") val four: String? = null,
    @SerialName("bc") val ballCount: String? = null,
    @SerialName("k") val key: String? = null,
    @SerialName("l5") val legbye: String? = null,
    @SerialName("b4") val bye: String? = null
)
