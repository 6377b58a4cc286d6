/*
 * One snapshot of a squad load: a loading flag, the fetched players data, or an error message.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData

data class TeamSquadState(
    val isLoading: Boolean = false,
    val teamSquadData: PlayersResponseData? = null,
    val error: String? = null
)
