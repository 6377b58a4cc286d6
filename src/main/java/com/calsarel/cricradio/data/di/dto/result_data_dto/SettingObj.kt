/*
 * Holds match settings read through kotlinx.serialization, with current inning and team mapped
 * from the short keys cI and cT.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a payload that omits any key still decodes.
 */
@Serializable
data class SettingObj(
    @SerialName("cI")
    val currentInning:String?=null,
    @SerialName("cT")
    val currentTeam:String?=null,
    val noBall:String?=null,
    val wideBall: String?=null,
    val ballPerOver:String?=null,
    val teamAOver: String?=null,
    val teamBOver:String?=null,
    val teamAReview:String?=null,
    val teamBReview: String?=null,
)
