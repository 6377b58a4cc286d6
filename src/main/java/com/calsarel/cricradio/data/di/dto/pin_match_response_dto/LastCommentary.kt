/*
 * Holds a decoded commentary entry whose fields all default to null, so JSON with absent keys
 * still decodes.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only primaryText and secondaryText read the short keys pT and sT; the other two use their
 * property names.
 */
@Serializable
data class LastCommentary(
    val isDone: String? = null,

    @SerialName("pT")
    val primaryText: String? = null,

    @SerialName("sT")
    val secondaryText: String? = null,

    val tertiaryText: String? = null
)
