/*
 * Holds one FAQ entry decoded by kotlinx.serialization, mapping short JSON keys onto readable
 * property names.
 */
package com.calsarel.cricradio.data.di.dto.faq_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an entry missing any key still decodes.
 */
@Serializable
data class Faq(
    @SerialName("answer")
    val answer: String? = null,
    @SerialName("cA")
    val createdAt: String? = null,
    @SerialName("i2")
    val id: String? = null,
    @SerialName("question")
    val question: String? = null,
    @SerialName("uA")
    val updatedAt: String? = null,
    @SerialName("v1")
    val v: String? = null
)
