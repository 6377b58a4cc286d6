/*
 * Holds one decoded detailed live match result, mapping short JSON keys onto readable property
 * names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, so nested objects become empty instances and strings or the map
 * become null; an explicit JSON null still gives null. last24Balls and lastWicketObj use their
 * property names as keys.
 */
@Serializable
data class Result(
    @SerialName("cBO")
    val currentBattingOrder: String? = null,
    @SerialName("dMR")
    val detailMarketRate: DetailMarketRate? = DetailMarketRate(),
    @SerialName("f")
    val format: String? = null,
    @SerialName("k")
    val key: String? = null,
    val last24Balls: Map<String, String>? = null,
    val lastWicketObj: LastWicketObj? = LastWicketObj(),
    @SerialName("mD1")
    val marketData: MarketData? = MarketData(),
    @SerialName("n1")
    val now: Now? = Now(),
    @SerialName("rn")
    val relatedName: String? = null,
    @SerialName("s")
    val season: Season? = Season(),
    @SerialName("sO")
    val settingObj: SettingObj? = SettingObj(),
    @SerialName("s2")
    val status: String? = null,
    @SerialName("t2")
    val teams: Teams? = Teams(),
    @SerialName("w2")
    val weather: Weather? = Weather()
)
