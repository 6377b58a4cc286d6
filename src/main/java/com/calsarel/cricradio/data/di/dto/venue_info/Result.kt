/*
 * Models one match's venue-info payload for kotlinx.serialization, mapping terse JSON keys to
 * readable property names and nesting season, start date, teams, toss, venue details, weather,
 * head-to-head and venue statistics.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import com.calsarel.cricradio.data.di.dto.result_data_dto.VenueDetails

import com.calsarel.cricradio.data.di.dto.home_score_card.Toss
import com.calsarel.cricradio.data.di.dto.match_info.HeadToHead
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable. When a key is absent, string fields and season decode to null, while
 * the other nested objects fall back to a default-constructed instance. An explicit JSON null
 * still yields null.
 */
@Serializable
data class Result(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("fU")
    val firstUmpire: String? = null,
    @SerialName("f")
    val format: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("mR")
    val matchReferee: String? = null,
    @SerialName("rn")
    val relatedName: String? = null,
    @SerialName("s")
    val season: Season? = null,
    @SerialName("sd")
    val startDate: StartDate? = StartDate(),
    @SerialName("t2")
    val teams: Teams? = Teams(),
    @SerialName("tU1")
    val thirdUmpire: String? = null,
    @SerialName("toss")
    val toss: Toss? = Toss(),
    @SerialName("v")
    val venue: String? = null,
    @SerialName("vD")
    val venueDetails: VenueDetails? = VenueDetails(),
    @SerialName("sU")
    val secoundUmpire: String? = null,
    @SerialName("w2")
    val weather: Weather? = Weather(),


    @SerialName("headTohead")
    val headTohead: HeadToHead? = HeadToHead(),
    @SerialName("vS1")
    val venueStats: VenueStats? = VenueStats()
)
