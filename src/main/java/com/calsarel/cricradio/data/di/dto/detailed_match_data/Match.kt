/*
 * Wraps one required season_team_key string, and unlike the other classes here it has no
 * @Serializable annotation.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class Match(
    val season_team_key: String
)
