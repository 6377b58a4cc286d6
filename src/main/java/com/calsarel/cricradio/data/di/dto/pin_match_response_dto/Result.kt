/*
 * Holds one result entry of a JSON response, mapping the payload's short keys onto readable
 * property names through kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to null for text and to a
 * default-constructed object for nested types; runs, overs and wickets stay strings, not numbers.
 */
@Serializable
data class Result(
    @SerialName("a1")
    val announcement: String? = null,
    @SerialName("Bsn")
    val shortName: String? = null,
    @SerialName("dMR")
    val detailMarketRate: DetailMarketRate? = DetailMarketRate(),
    @SerialName("f")
    val format: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("lC")
    val lastCommentary: LastCommentary? = LastCommentary(),
    @SerialName("mD1")
    val marketData: MarketData? = MarketData(),
    @SerialName("o1")
    val overs: String? = null,
    @SerialName("rn")
    val relatedName: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("s")
    val season: Season? = Season(),
    @SerialName("s2")
    val status: String? = null,
    @SerialName("t2")
    val teams: Teams? = Teams(),
    @SerialName("w1")
    val wickets: String? = null,
)
