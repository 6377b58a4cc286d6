/*
 * Kotlinx serialization model of match settings; every field is a nullable string that defaults to
 * null, so JSON with missing keys still decodes.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short JSON keys cI and cT fill currentInning and currentTeam; every other property uses its
 * own name as its key.
 */
@Serializable
data class SettingObj(
    val noBall: String? = null,
    val wideBall: String? = null,
    @SerialName("cI")
    val currentInning: String? = null,
    val ballPerOver: String? = null,
    @SerialName("cT")
    val currentTeam: String? = null,
    val teamAOver: String? = null,
    val teamBOver: String? = null,
    val teamAReview: String? = null,
    val teamBReview: String? = null
)
