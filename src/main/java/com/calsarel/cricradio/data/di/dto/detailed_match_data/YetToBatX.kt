/*
 * Holds the same player fields as YetToBat without serialization annotations, adding a catch field
 * and letting list elements be null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class YetToBatX(
    val `catch`: String? = null,
    val _id: String? = null,
    val batting_style: List<String?>? = null,
    val bowling_style: List<String?>? = null,
    val name: String? = null,
    val playerId: String? = null,
    val playerImage: String? = null,
    val seasonal_role: String? = null
)
