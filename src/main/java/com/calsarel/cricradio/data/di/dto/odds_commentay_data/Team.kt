/*
 * Carries a team's ball count, extras, runs and wicket as strings; any key missing from the JSON
 * decodes to null.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.Serializable

@Serializable
data class Team(
    val ball_count: String? = null,
    val extras: String? = null,
    val runs: String? = null,
    val wicket: String? = null
)
