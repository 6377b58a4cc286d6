/*
 * Holds optional descriptive facts decoded from JSON with kotlinx.serialization, keeping every
 * value as a raw string, so callers parse any numbers or times themselves.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so absent keys decode to null; annotated properties read their
 * listed JSON keys, and the rest use the property name as the key.
 */
@Serializable
data class Fact(
    @SerialName("o6")
    val opened: String? = null,
    @SerialName("c6")
    val capacity: String? = null,
    val dimensions: String? = null,
    @SerialName("known_as")
    val knownAs: String? = null,
    val ends: String? = null,
    @SerialName("l2")
    val location: String? = null,
    @SerialName("time_zone")
    val timeZone: String? = null,
    @SerialName("home_to")
    val homeTo: String? = null,
    @SerialName("other_sports_it_is_home_to")
    val otherSportsItIsHomeTo: String? = null,
    val floodlights: String? = null,
    val curator: String? = null
)
