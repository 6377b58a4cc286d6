/*
 * One snapshot of the players request: a loading flag, the fetched data or an error message.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.players

import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData

data class PlayerDataResponseState(
    val isLoading : Boolean? = null,
    val data : PlayersResponseData? = null,
    val error : String? = null
)
