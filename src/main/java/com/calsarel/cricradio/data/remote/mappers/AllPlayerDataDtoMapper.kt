/*
 * Maps the player response into PlayersResponseData, copying each player's image, name and season
 * role into a PlayersData. A null response, result or player list gives an empty list, and any
 * exception gives null.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.data.di.dto.player_data_response_dto.PlayerDataDto
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData

fun PlayerDataDto.toPlayerDataResponseDto(): PlayersResponseData? {
    try {
        return PlayersResponseData(
            playerData = this.responseData?.result?.player?.mapNotNull {
                // Null entries in the player list are dropped by mapNotNull rather than producing
                // empty PlayersData objects.
                it?.let { player ->
                    PlayersData(
                        playerImage = player.playerImage,
                        name = player.name,
                        seasonalRole = player.seasonRole
                    )
                }
            } ?: emptyList()
        )
    }
    catch (e: Exception){
        return null
    }
}
