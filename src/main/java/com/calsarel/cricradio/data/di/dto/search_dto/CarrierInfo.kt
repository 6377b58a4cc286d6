/*
 * Holds debut and most recent appearance values for Test, ODI, T20, IPL and league cricket as
 * optional strings.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx.serialization can decode input that leaves out any of
 * these keys.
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
    val lastLeague: String? = null
)
