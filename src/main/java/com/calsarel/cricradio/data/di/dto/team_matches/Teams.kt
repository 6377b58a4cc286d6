/*
 * Serializable pair of team entries; fields missing from the input fall back to new default
 * instances.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    val a: A? = A(),
    val b: B? = B()
)
