/*
 * Holds one player record decoded with kotlinx.serialization, mapping short JSON keys onto
 * readable property names and nesting batting and bowling careers, rankings and personal details
 * as child objects.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import com.calsarel.cricradio.data.di.dto.detailed_player.BowlingCareer

import com.calsarel.cricradio.data.di.dto.detailed_player.BattingCareer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default: a key absent from the JSON takes the default below,
 * including a freshly built nested object, while an explicit JSON null yields null. v and
 * cricInfoId default to "0", and the other strings default to empty.
 */
@Serializable
data class PlayerData(
    @SerialName("i2")
    val id: String? = "",
    @SerialName("n")
    val name: String? = "",
    @SerialName("v1")
    val v: String? = "0",
    @SerialName("batting_career")
    val battingCareer: BattingCareer? = BattingCareer(),
    @SerialName("bowling_career")
    val bowlingCareer: BowlingCareer? = BowlingCareer(),
    val carrierInfo: CarrierInfo? = CarrierInfo(),
    val country: String? = "",
    @SerialName("f4")
    val fullname: String? = "",
    @SerialName("icc_rankings")
    val iccRankings: IccRankings? = IccRankings(),
    @SerialName("k")
    val key: String? = "",
    @SerialName("personal_info")
    val personalInfo: PersonalInfo? = PersonalInfo(),
    @SerialName("pI")
    val playerImage: String? = "",
    @SerialName("player_bio")
    val playerBio: String? = "",
    @SerialName("u2")
    val updated: String? = "",
    @SerialName("cII")
    val cricInfoId: String? = "0",
    val gender: String? = "",
    @SerialName("iA")
    val isApp: String? = ""
)
