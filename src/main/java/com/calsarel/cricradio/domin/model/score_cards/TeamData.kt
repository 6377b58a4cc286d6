/*
 * Serializable score-card record of one team's name, logo, two innings and wins.
 */
package com.calsarel.cricradio.domin.model.score_cards

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding tolerates any missing field.
 */
@Serializable
data class TeamData(
    val teamName : String? = null,
    val teamLogo : String? = null,
    val firstIning: Ining? = null,
    val secondIning : Ining? = null,
    val wins : String? = null ,
)
