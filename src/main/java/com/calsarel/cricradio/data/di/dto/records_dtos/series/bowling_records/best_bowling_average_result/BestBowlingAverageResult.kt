package com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_average_result

import kotlinx.serialization.Serializable

/** A bowler's series average. */
@Serializable
data class BestBowlingAverageResult(
    val id: String? = null,
    val bowler: String? = null,
    val matches: String? = null,
    val overs: String? = null,
    val wkts: String? = null,
    val avg: String? = null
)
