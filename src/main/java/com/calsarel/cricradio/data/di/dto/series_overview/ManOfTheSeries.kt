/*
 * Describes a man-of-the-series player decoded with kotlinx.serialization, keeping runs, balls,
 * wickets and catches as strings.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.Serializable

/**
 * Defaults fill in any key missing from the input, so no field has to be present.
 */
@Serializable
data class ManOfTheSeries(
    val isSelected : Boolean? = false,
    val name : String? = "",
    val team : TeamX? = TeamX(),
    val runs : String? = "",
    val balls : String? = "",
    val wickets : String? = "",
    val catches : String? = "",
)
