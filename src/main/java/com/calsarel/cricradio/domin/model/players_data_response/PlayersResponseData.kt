/*
 * Wraps a list of possibly null PlayersData entries, empty by default.
 */
package com.calsarel.cricradio.domin.model.players_data_response

import com.calsarel.cricradio.data.di.dto.match_info.PlayersData

data class PlayersResponseData(
    val playerData: List<PlayersData?> = listOf()
)
