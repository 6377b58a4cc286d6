/*
 * Holds reward points data; every field defaults to null, so missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.reward_points

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val points: String? = null,
    val transactions: List<Transaction?>? = null,
    val message: String? = null
)
