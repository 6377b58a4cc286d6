/*
 * Maps one search match record from short JSON keys to readable properties through
 * kotlinx.serialization, with nested types for messages, season, start date, teams and toss.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a key is absent, giving an empty string or a newly built nested object;
 * a key sent as JSON null still decodes to null, so readers must handle null.
 */
@Serializable
data class MatchData(
    @SerialName("i2")
    val id: String? = "",
    @SerialName("f")
    val format: String? = "",
    @SerialName("k")
    val key: String? = "",
    @SerialName("m2")
    val msgs: Msgs? = Msgs(),
    @SerialName("n")
    val name: String? = "",
    @SerialName("rn")
    val relatedName: String? = "",
    @SerialName("s")
    val season: Season? = Season(),
    @SerialName("sd")
    val startDate: StartDate? = StartDate(),
    @SerialName("s2")
    val status: String? = "",
    @SerialName("t2")
    val teams: Teams? = Teams(),
    @SerialName("toss")
    val toss: Toss? = Toss(),
    @SerialName("v")
    val venue: String? = ""
)
