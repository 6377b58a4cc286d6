/*
 * Top-level browse-teams response that wraps the rd payload with a status code and time.
 */
package com.calsarel.cricradio.data.di.dto.browse_teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rd key yields an empty ResponseData() instead of null.
 */
@Serializable
data class BrowseTeamsDto(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
