/*
 * Holds a match's scoring settings, decoded by kotlinx.serialization, with every value kept as a
 * nullable string.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON keys that are absent still decode; only the keys cI and cT
 * differ from their property names.
 */
@Serializable
data class SettingObj(
    val noBall: String? =null,
    val wideBall: String? =null,
    @SerialName("cI")
    val currentInning: String? =null,
    val ballPerOver: String? =null,
    @SerialName("cT")
    val currentTeam: String? =null,
    val teamAOver: String? =null,
    val teamBOver: String? =null,
    val teamAReview: String? =null,
    val teamBReview: String? =null
)
