/*
 * Serializable reward-points transaction record; every field defaults to null, so JSON that omits
 * any key still decodes.
 */
package com.calsarel.cricradio.data.di.dto.reward_points

import kotlinx.serialization.Serializable

@Serializable
data class Transaction(
    val text: String? = null,
    val type: String? = null,
    val points: String? = null,
    val createdAt: String? = null
)
