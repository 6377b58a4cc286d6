/*
 * Carries the same seven nullable player fields as PlayingXiFullName, but as a distinct type; each
 * defaults to null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class PlayingXiFullNameX(
    val _id: String? = null,
    val batting_style: List<String>? = null,
    val bowling_style: List<String>? = null,
    val name: String? = null,
    val playerId: String? = null,
    val playerImage: String? = null,
    val seasonal_role: String? = null
)
