/*
 * Holds two team names as a serializable pair with placeholder defaults.
 */
package com.calsarel.cricradio.domin.model

import kotlinx.serialization.Serializable

/**
 * Decoding uses the defaults when either name field is missing.
 */
@Serializable
data class TeamsPair(
    val firstTeam:String="1st Team",
    val secondTeam:String="2nd Team",
)
