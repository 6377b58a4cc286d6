package com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_economy

import kotlinx.serialization.Serializable

/** A bowler's series economy. */
@Serializable
data class BestEconomyResult(
    val id: String? = null,
    val bowler: String? = null,
    val matches: String? = null,
    val overs: String? = null,
    val inns: String? = null,
    val wkts: String? = null,
    val eco: String? = null,
    val avg: String? = null,
    val sr: String? = null
)
