/*
 * Describes a serializable record of batting, bowling and wicket lists plus two flags, each read
 * from a short JSON key named in its annotation.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a payload that leaves out a key still decodes,
 * with that field left null instead of failing.
 */
@Serializable
data class BSuperover(
    @SerialName("bo") val batting_order : List<String>? = null,
    @SerialName("bo1") val bowling_order : List<String>? = null,
    @SerialName("d1") val declare : Boolean? = null,
    @SerialName("dNB") val didNotBat : List<String>? = null,
    @SerialName("fow") val fall_of_wickets : List<String>? = null,
    @SerialName("f1") val follon : Boolean? = null,
    @SerialName("pbo") val player_batting_order : List<String>? = null,
    @SerialName("b01") val player_bowling_order : List<String>? = null,
    @SerialName("wo") val wicket_order : List<String>? = null,
    @SerialName("ytb") val yet_to_bat : List<String>? = null
)
