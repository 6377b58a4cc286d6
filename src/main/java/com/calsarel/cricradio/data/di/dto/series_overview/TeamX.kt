/*
 * Serializable team record whose name, short name and logo default to null when absent.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

@Serializable
data class TeamX(
    val name: String? = null,
    val shortName: String? = null,
    val logo: String? = null
)
