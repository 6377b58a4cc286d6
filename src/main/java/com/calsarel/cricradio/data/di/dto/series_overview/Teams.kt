/*
 * Serializable pair of sides a and b, each optional and defaulting to null.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    val a: TeamInfo2? = null,
    val b: TeamSummary? = null
)
