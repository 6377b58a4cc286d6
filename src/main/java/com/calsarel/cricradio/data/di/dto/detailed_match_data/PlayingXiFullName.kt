/*
 * Details of one player in a playing eleven, each property nullable with a null default.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class PlayingXiFullName(
    val _id: String? = null,
    val batting_style: List<String>? = null,
    val bowling_style: List<String>? = null,
    val name: String? = null,
    val playerId: String? = null,
    val playerImage: String? = null,
    val seasonal_role: String? = null
)
