package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.Serializable

/**
 * Both sides default to null, so a payload missing either one still decodes.
 */
@Serializable
data class WagonWheel(
    val batsman: BatsmanX? = null,
    val bowler: BowlerX? = null
)
