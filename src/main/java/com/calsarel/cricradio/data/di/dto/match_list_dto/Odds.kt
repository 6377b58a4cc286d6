/*
 * Maps the serialized keys Draw, fTO, tA and tB onto four typed fields using
 * kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import com.calsarel.cricradio.data.di.dto.home_score_card.TeamB

import com.calsarel.cricradio.data.di.dto.home_score_card.Draw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null instead of failing; Draw and
 * TeamB are imported from the home_score_card package.
 */
@Serializable
data class Odds(
    @SerialName("Draw")
    val draw: Draw? = null,
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = null,
    @SerialName("tA")
    val teamA: TeamA? = null,
    @SerialName("tB")
    val teamB: TeamB? = null
)
