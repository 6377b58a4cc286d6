/*
 * Holds one pinned match's score, status, commentary, market and team data as a
 * kotlinx-serializable value for the overlay.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so payloads missing keys still decode; nested sections default to
 * empty objects and become null only when the payload sends null.
 */
@Serializable
data class PinnedMatchData(
    val announcement: String? = null,
    val shortName: String? = null,
    val detailMarketRate: DetailMarketRate? = DetailMarketRate(),
    val format: String? = null,
    val key: String? = null,
    val lastCommentary: LastCommentary? = LastCommentary(),
    val marketData: MarketData? = MarketData(),
    val overs: String? = null,
    val relatedName: String? = null,
    val runs: String? = null,
    val season: Season? = Season(),
    val status: String? = null,
    val teams: Teams? = Teams(),
    val wickets: String? = null,
    val errorFound: String? = null,
)
