/*
 * One player's entry in a bowling order; every property is nullable and defaults to null when
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class PlayerBowlingOrderX(
    val bowling: BowlingX? = null,
    val _id: String? = null,
    val batting_style: List<String>? = null,
    val bowling_style: List<String>? = null,
    val fullname: String? = null,
    val name: String? = null,
    val playerId: String? = null,
    val playerImage: String? = null,
    val seasonal_role: String? = null
)
