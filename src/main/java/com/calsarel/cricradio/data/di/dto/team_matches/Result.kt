/*
 * Serializable holder for a list of Data plus isNext and isPrevious flags; absent fields default
 * to empty or false.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val data: List<Data>? = emptyList(),
    val isNext: Boolean? = false,
    val isPrevious: Boolean? = false
)
