package com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling

import kotlinx.serialization.Serializable

/** One of a series' best bowling figures in an innings. */
@Serializable
data class BestBowlingResult(
    val id: String? = null,
    val bowler: String? = null,
    val vs: String? = null,
    val ovs: String? = null,
    val runs: String? = null,
    val wkts: String? = null,
    val bbi: String? = null,
    val maidens: String? = null,
    val econ: String? = null
)
