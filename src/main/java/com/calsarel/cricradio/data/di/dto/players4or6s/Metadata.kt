/*
 * Maps eight short JSON keys to readable optional string properties through kotlinx.serialization,
 * for example "bI" into ballId.
 */
package com.calsarel.cricradio.data.di.dto.players4or6s

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a key missing from the JSON decodes as null instead of
 * causing an error.
 */
@Serializable
data class Metadata(
    @SerialName("bI") val ballId: String? = null,
    @SerialName("dI") val deliveryId: String? = null,
    @SerialName("iB") val inningsBall: String? = null,
    @SerialName("iD1") val inningsDelivery: String? = null,
    @SerialName("mB") val matchBall: String? = null,
    @SerialName("mD2") val matchDelivery: String? = null,
    @SerialName("oB1") val overBall: String? = null,
    @SerialName("oD") val overDelivery: String? = null
)
