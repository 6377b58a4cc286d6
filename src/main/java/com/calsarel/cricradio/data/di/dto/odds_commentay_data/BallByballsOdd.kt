package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.Serializable

/** The odds and session lines after one delivery of an over (long JSON keys, as in oddGraphList). */
@Serializable
data class BallByballsOdd(
    val _id: String? = null,
    val over_str: String? = null,
    val batting_team: String? = null,
    val favTeam: String? = null,
    val back: String? = null,
    val lay: String? = null,
    val sessionBack: String? = null,
    val sessionLay: String? = null,
    val sessionOver: String? = null,
    val runs: String? = null,
    val wicket: String? = null,
    val ball_type: String? = null,
    val time: String? = null
)
