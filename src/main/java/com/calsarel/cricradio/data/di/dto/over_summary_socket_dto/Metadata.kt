/*
 * Holds ball-position metadata that kotlinx.serialization decodes from JSON, mapping each short
 * wire key to a readable property.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is a nullable String defaulting to null, so a key missing from the payload decodes as
 * null rather than failing.
 */
@Serializable
data class Metadata(
    @SerialName("mD2") val matchDelivery: String? = null,
    @SerialName("mB") val matchBall: String? = null,
    @SerialName("iD1") val inningsDelivery: String? = null,
    @SerialName("iB") val inningsBall: String? = null,
    @SerialName("oD") val overDelivery: String? = null,
    @SerialName("oB1") val overBall: String? = null,
    @SerialName("bI") val ballId: String? = null,
    @SerialName("dI") val deliveryId: String? = null
)
