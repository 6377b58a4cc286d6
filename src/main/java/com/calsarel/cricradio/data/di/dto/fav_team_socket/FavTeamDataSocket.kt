/*
 * Wraps one FavTeamSocket under a required "data" key, since the property has no default.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
data class FavTeamDataSocket(val data:FavTeamSocket)
