/*
 * Serializable response wrapper where absent result or message keys decode as null, and list
 * entries may be null too.
 */
package com.calsarel.cricradio.data.di.dto.team_squad

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val result: List<Result?>? = null,
    val message: String? = null
)
