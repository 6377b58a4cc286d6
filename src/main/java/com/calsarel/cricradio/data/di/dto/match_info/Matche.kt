/*
 * Describes one match record decoded by kotlinx.serialization, mapping short JSON keys to team
 * scores, messages, season, timestamp and result flags.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import com.calsarel.cricradio.data.di.dto.match_list_dto.Season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to the defaults below, while an explicit JSON null still yields null;
 * note that b reads the key b1.
 */
@Serializable
data class Matche(
    @SerialName("a") val a: TeamScore2? = TeamScore2(),
    @SerialName("b1") val b: TeamScore2? = TeamScore2(),
    @SerialName("m2") val msgs: Msgs? = Msgs(),
    @SerialName("s")val season: Season? = Season(),
    @SerialName("t1")val timestamp: String? = null,
    @SerialName("wT")val winningTeam: String? = "",
    @SerialName("cTW")val currentTeamWon: Boolean? = false,
    @SerialName("cTL")val currentTeamLost: Boolean? = false,
    @SerialName("ctb")val currentTeamBattedFirst: Boolean? = false
)
