/*
 * Serializable team record; every field defaults to null, so JSON that leaves out a key still
 * decodes.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.Serializable

@Serializable
data class TeamA(
    val name: String? = null,
    val back: Int? = null,
    val lay: Int? = null,
    val shortName: String? = null
)
