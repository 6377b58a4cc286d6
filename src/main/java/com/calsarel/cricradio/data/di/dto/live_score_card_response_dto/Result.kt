/*
 * Holds one live score card result decoded with kotlinx.serialization, mapping short JSON keys
 * such as "cBO" to readable properties.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys still decode, and nested objects become
 * default-constructed instances; an explicit JSON null still gives null, so callers must
 * null-check them.
 */
@Serializable
data class Result(
    @SerialName("a1")
    val announcement1: String? = null,
    @SerialName("f")
    val format: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("lC")
    val lastCommentary: LastCommentary? = LastCommentary(),
    @SerialName("n1")
    val now: Now? = Now(),
    @SerialName("sO")
    val settingObj: SettingObj? = SettingObj(),
    @SerialName("s2")
    val status: String? = null,
    @SerialName("t2")
    val teams: Teams? = Teams(),
    @SerialName("cBO")
    val currentBattingOrder: String? = null,
)
