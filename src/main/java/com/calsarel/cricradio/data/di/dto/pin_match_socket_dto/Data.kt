/*
 * Holds one match-score payload decoded with kotlinx.serialization, where short JSON keys such as
 * "r" and "w1" map onto readable property names and every value arrives as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_socket_dto


import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits any key still decodes; teams falls back to
 * an empty Teams() instead of null, and announcement2 and isSuperOver keep their property names as
 * their JSON keys.
 */
@Serializable
data class Data(

    @SerialName(value = "a1")
    val announcement1: String? = null,

    val announcement2: String? = null,

    @SerialName(value = "b3")
    val balls: String? = null,

    @SerialName(value = "Bsn")
    val battingTeamShortName: String? = null,

    @SerialName(value = "f")
    val format: String? = null,

    @SerialName(value = "k")
    val key: String? = null,

    @SerialName(value = "o1")
    val overs: String? = null,

    @SerialName(value = "rr")
    val run_rate: String? = null,

    @SerialName(value = "rrr")
    val req_run_rate: String? = null,

    @SerialName(value = "r")
    val runs: String? = null,

    @SerialName(value = "t2")
    val teams: Teams? = Teams(),

    @SerialName(value = "w1")
    val wickets: String? = null,

    @SerialName(value = "cBO")
    val currentBattingOrder: String? = null,

    @SerialName(value = "cT")
    val currentTeam: String? = null,

    @SerialName(value = "cI")
    val currentInning: String? = null,

    val isSuperOver: String? = null
)
