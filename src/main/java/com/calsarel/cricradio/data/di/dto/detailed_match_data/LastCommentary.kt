/*
 * Holds one commentary entry decoded from JSON; every field defaults to null, so a missing key
 * leaves that property null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short JSON keys k, pT and sT are read into longer property names.
 */
@Serializable
data class LastCommentary(
    val commentary: String? = null,
    val commentryParams: CommentryParams? = null,
    @SerialName("k") val key: String? = null,
    @SerialName("pT") val primaryText: String? = null,
    @SerialName("sT") val secondaryText: String? = null,
    val tertiaryText: String? = null,
)
