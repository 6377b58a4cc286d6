/*
 * Maps a venue's statistics from short JSON keys to readable properties; every field is nullable
 * with a default, so missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import com.calsarel.cricradio.data.di.dto.match_info.BattingFirst

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "bFW" and "bfw" differ only by case, which kotlinx.serialization treats as distinct;
 * missing bF or bS gives empty default objects, but an explicit JSON null gives null.
 */
@Serializable
data class VenueStats(
    @SerialName("mP") val matchesPlayed: String? = null ,
    @SerialName("lD")val lowestDefended: String?=null,
    @SerialName("hC")val highestChased: String?=null,
    @SerialName("bFW")val batFirstWins: String?=null,
    @SerialName("bfw")val ballFirstWins: String?=null,

    @SerialName("bF") val battingFirst: BattingFirst?=BattingFirst(),
    @SerialName("bS") val battingSecond: BattingSecond?=BattingSecond()
)
