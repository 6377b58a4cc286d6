/*
 * Deserializes a team-matches response, where absent fields fall back to empty strings or an empty
 * ResponseData.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import kotlinx.serialization.Serializable

@Serializable
data class TeamMatchesResponseDto(

    val statusCode: String? = "",
    val responseData: ResponseData? = ResponseData(),
    val time : String? = ""
)
