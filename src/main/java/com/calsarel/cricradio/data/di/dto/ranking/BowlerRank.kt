/*
 * Holds one bowler ranking entry decoded by kotlinx.serialization, reading id, category and image
 * from the JSON keys i2, c2 and i3.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent key decodes to null instead of failing; position and
 * rating are kept as strings.
 */
@Serializable
data class BowlerRank(
    @SerialName("i2")
    val id: String? = null,
    val position: String? = null,
    @SerialName("c2")
    val category: String? = null,
    val playerName: String? = null,
    @SerialName("i3")
    val image: String? = null,
    val rating: String? = null,
)
