/*
 * Models one ranking entry for kotlinx.serialization; each field is a nullable string that
 * defaults to null, so absent keys decode as null.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id, category, name and image fields read the short JSON keys given in SerialName; the other
 * fields use their own names.
 */
@Serializable
data class Rank(
    @SerialName("i2") val id: String? = null,
    val position: String? = null,
    @SerialName("c2") val category: String? = null,
    val playerName: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("i3") val image: String? = null,
    val rating: String? = null
)
