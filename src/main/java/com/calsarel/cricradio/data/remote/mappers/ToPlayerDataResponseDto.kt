/*
 * Builds PlayersResponseData from a team-squad response, keeping each player's name, image and
 * seasonal role.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.data.di.dto.team_squad.TeamSquadResponseDto
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData

fun TeamSquadResponseDto.toPlayerDataResponseDto(): PlayersResponseData? {
    var playersResponseData: PlayersResponseData? = null
    val squadResult = responseData?.result
    try {
        // mapNotNull drops null entries, and a missing result becomes an empty list, so playerData
        // itself is never null here.
        playersResponseData = PlayersResponseData(
            playerData = squadResult?.mapNotNull { result ->
                result?.let {
                    PlayersData(
                        name = it.name,
                        playerImage = it.playerImage,
                        seasonalRole = it.seasonalRole
                    )
                }
            } ?: emptyList()
        )
    } catch (ex: Exception) {
    }
    // Null only if construction throws, as the catch is empty.
    return playersResponseData
}
