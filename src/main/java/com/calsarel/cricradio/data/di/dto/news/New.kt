/*
 * Holds one news entry decoded with kotlinx.serialization, mapping the short serialized keys onto
 * readable Kotlin property names.
 */
package com.calsarel.cricradio.data.di.dto.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so decoding succeeds when a key is missing or
 * null. The payload types must still match, for example isApp must be a string and isEdited a
 * boolean.
 */
@Serializable
data class New(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("cA")
    val createdAt: String? = null,
    @SerialName("cII")
    val cricInfoId: String? = null,
    @SerialName("dt")
    val descriptionText: String? = null,
    @SerialName("d3")
    val details: Details? = null,
    @SerialName("iA")
    val isApp: String? = null,
    @SerialName("iE")
    val isEdited: Boolean? = null,
    @SerialName("s5")
    val source: String? = null,
    @SerialName("t3")
    val title: String? = null,
    @SerialName("u2")
    val updated: String? = null,
    @SerialName("uA")
    val updatedAt: String? = null,
    @SerialName("u")
    val url: String? = null
)
