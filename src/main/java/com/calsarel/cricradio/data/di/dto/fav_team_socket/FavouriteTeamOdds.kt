/*
 * Serializable record of four nullable strings (name, short name, back and lay), each defaulting
 * to null when its key is missing.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteTeamOdds(
    val name: String? = null,
    val back: String? = null,
    val lay: String? = null,
    val shortName: String? = null
)
