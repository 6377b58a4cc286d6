/*
 * Models one bowler's entry in a series bowling strike-rate record, with every value kept as
 * nullable text.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_sr

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx decoding succeed when any JSON field is absent.
 */
@Serializable
data class BestBowlingSRResult(
    val id: String? = null,
    val bowler: String? = null,
    val matches: String? = null,
    val overs: String? = null,
    val wkts: String? = null,
    val sr: String? = null,
)
