/*
 * Carries a news item's text and image fields, decoded by kotlinx.serialization from the short
 * JSON keys named in each SerialName; every field defaults to null, so missing keys decode without
 * error.
 */
package com.calsarel.cricradio.data.di.dto.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Details(
    @SerialName("d4") val description: String? = null,
    @SerialName("e") val editor: String? = null,
    @SerialName("hL1") val headLine: String? = null,
    @SerialName("i3") val image: String? = null,
    @SerialName("iC") val imageCaption: String? = null,
    @SerialName("p") val published: String? = null,
    @SerialName("sL") val subLine: String? = null
)
