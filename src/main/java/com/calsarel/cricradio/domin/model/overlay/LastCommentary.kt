/*
 * Serializable commentary record; all four fields, including isDone, are nullable strings that
 * decode as null when absent.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

@Serializable
data class LastCommentary(
    val isDone: String? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val tertiaryText: String? = null
)
