/*
 * Holds optional odds and target text; missing JSON keys decode to null.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    val odds: FavTeamOdds?=null,
    val target: String?=null,
    )
