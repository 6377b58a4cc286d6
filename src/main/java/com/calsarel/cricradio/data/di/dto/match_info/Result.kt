/*
 * Describes one match-info payload decoded with kotlinx.serialization, mapping terse JSON keys
 * onto named fields for comparison, current series, form, head-to-head, teams, match key, season
 * and format.
 */
package com.calsarel.cricradio.data.di.dto.match_info


import com.calsarel.cricradio.data.di.dto.match_list_dto.Season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing nested-object key decodes to an empty default instance, but an explicit JSON null
 * still gives null, so callers must null-check every field.
 */
@Serializable
data class Result(
    @SerialName("c5") val comparison: Comparison? = Comparison(),
    @SerialName("cS") val currentSeries: CurrentSeries? = CurrentSeries(),
    @SerialName("f5") val form: Form? = Form(),
    @SerialName("hTH") val headToHead: HeadToHead? = HeadToHead(),
    @SerialName("t2") val teams: Teams? = Teams(),
    @SerialName("mK") val matchKey: String? = null,
    @SerialName("s") val season: Season? = null,
    @SerialName("f") val format: String? = null,
)
