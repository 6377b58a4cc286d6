/*
 * Holds a match's weather details as optional text values for kotlinx serialization.
 */
package com.calsarel.cricradio.domin.model.score_cards

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class MatchWeather(
    val location: String? = null,
    val temperature: String? = null,
    val rainChance: String? = null,
    val weatherCode: String? = null,
    val weatherName: String? = null,
    val weatherIconUrl: String? = null
)
