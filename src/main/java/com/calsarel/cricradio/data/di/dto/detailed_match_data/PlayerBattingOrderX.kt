/*
 * Describes one player in a batting order, with identity, styles and a nested BattingX record.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

/**
 * Every property defaults to null, so an instance can be built from any subset of fields.
 */
data class PlayerBattingOrderX(
    val _id: String? = null,
    val batting: BattingX? = null,
    val batting_style: List<String>? = null,
    val bowling_style: List<String>? = null,
    val fullname: String? = null,
    val name: String? = null,
    val playerId: String? = null,
    val playerImage: String? = null,
    val seasonal_role: String? = null
)
