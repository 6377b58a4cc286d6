/*
 * Holds one detailed player record decoded with kotlinx.serialization, with short JSON keys mapped
 * to readable property names and nested career, ranking and form data.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import com.calsarel.cricradio.data.di.dto.search_dto.IccRankings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Player(
    @SerialName("i2")
    val id: String? = "",
    @SerialName("n")
    val name: String? = "",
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
    val cricInfoId: Int? = 0,
    val gender: String? = "",
    @SerialName("iA")
    val isApp: Int? = 0,
    val ranks: List<Rank>? = listOf(),
    @SerialName("f5")
    val form: List<Form>? = listOf(),
)
