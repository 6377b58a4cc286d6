/*
 * Holds one short-video record decoded from JSON by kotlinx.serialization; every field is nullable
 * with a null default, so keys absent from the payload decode to null instead of failing, and
 * counts such as likes arrive as strings.
 */
package com.calsarel.cricradio.data.di.dto.shorts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Short(
    @SerialName("v1")
    val __v: String? = null,
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("sI")
    val shortId: String? = null,
    @SerialName("cA")
    val createdAt: String? = null,
    @SerialName("d2")
    val description: String? = null,
    @SerialName("dislikes")
    val dislikes: String? = null,
    @SerialName("iA")
    val isApp: String? = null,
    @SerialName("l3")
    val likes: String? = null,
    @SerialName("s3")
    val shares: String? = null,
    @SerialName("t5")
    val tags: List<String>? = null,
    @SerialName("t3")
    val title: String? = null,
    @SerialName("uA")
    val updatedAt: String? = null,
    @SerialName("u")
    val url: String? = null,
    @SerialName("tU")
    val thumbnailUrl: String? = null,
    @SerialName("hL")
    val hasLiked: Boolean? = null
)
