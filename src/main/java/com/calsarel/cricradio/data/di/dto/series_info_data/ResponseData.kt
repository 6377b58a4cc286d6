/*
 * Series payload decoded by kotlinx.serialization, where absent keys leave the point table and
 * squads empty and the id null.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(

    @SerialName("point_table")
    val pointTable: List<PointTable>? = emptyList(),

    val squads: List<Squad>? = emptyList(),

    @SerialName("i2")
    val id: String? = null
)
