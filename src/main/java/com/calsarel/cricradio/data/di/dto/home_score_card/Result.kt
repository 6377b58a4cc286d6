/*
 * Describes one match entry of a home score card as a kotlinx.serialization data class that
 * decodes compact JSON keys into readable properties. Every property has a default, so an absent
 * key gives null or a default-constructed nested object.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName string is the JSON key used to read and write its property. A Kotlin property
 * can be renamed freely, but editing a SerialName string changes which key decodes into that
 * property.
 */
@Serializable
data class Result(
    @SerialName("i2")   val _id: String? = null,
    @SerialName("cD")   val completeDate: CompleteDate = CompleteDate(),
    @SerialName("fTO")  val favouriteTeamOdds: FavouriteTeamOdds = FavouriteTeamOdds(),
    @SerialName("f")    val format: String? = null,
    @SerialName("cBO")  val currentBattingOrder: String? = null,
    @SerialName("isSuperOver") val isSuperOver: String? = null,
    @SerialName("k")    val key: String? = null,
    @SerialName("mom")  val man_of_match: String? = null,
    @SerialName("n")    val name: String? = null,
    @SerialName("rn")   val related_name: String? = null,
    @SerialName("s")    val season: Season = Season(),
    @SerialName("sn")   val short_name: String? = null,
    @SerialName("sd")   val start_date: StartDate = StartDate(),
    @SerialName("t2")   val teams: Teams = Teams(),
    @SerialName("s2")   val status: String? = null,
    @SerialName("t3")   val title: String? = null,
    @SerialName("toss") val toss: Toss = Toss(),
    @SerialName("v")    val venue: String? = null,
    @SerialName("m2")   val msgs: Msgs? = null,
    @SerialName("w2")   val weather: Weather? = null,
    @SerialName("n1")   val now: Now? = null
)
