/*
 * Serializable payload carrying a match key, market data and target; every field is nullable and
 * defaults to null when absent.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
data class FavTeamSocket(
    val matchKey: String? = null,
    val marketData: MarketData? = null,
    val target: String? = null
)
