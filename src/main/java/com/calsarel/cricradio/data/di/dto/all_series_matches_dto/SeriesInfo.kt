/*
 * Series details decoded by kotlinx.serialization, each field optional.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing list keys decode as empty lists and explicit JSON null as null; id comes from key i2.
 */
@Serializable
data class SeriesInfo(
    val newsData: List<String?>? = emptyList(),
    val venueScrap: List<String?>? = emptyList(),
    @SerialName("point_table") val pointTable: List<String?>? = emptyList(),
    val squads: List<String?>? = emptyList(),
    @SerialName("i2") val id: String? = null
)
