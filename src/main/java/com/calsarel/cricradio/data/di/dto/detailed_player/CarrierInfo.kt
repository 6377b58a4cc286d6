/*
 * Holds optional text pairs for the first and latest match in test, ODI, T20, IPL and league play.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so serialized input that omits any of these keys still decodes.
 */
@Serializable
data class CarrierInfo(
    val testDebut: String? = null,
    val lastTest: String? = null,

    val odiDebut: String? = null,
    val lastOdi: String? = null,

    val t20Debut: String? = null,
    val lastT20: String? = null,

    val iplDebut: String? = null,
    val lastIpl: String? = null,

    val leagueDebut: String? = null,
    val lastLeague: String? = null,

    )
