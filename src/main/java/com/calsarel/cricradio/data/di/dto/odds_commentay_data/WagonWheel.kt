/*
 * Serializable pair of optional batsman and bowler objects, each left null when its key is absent
 * from the incoming JSON.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import com.calsarel.cricradio.data.di.dto.over_summary_socket_dto.BatsmanX

import kotlinx.serialization.Serializable

@Serializable
data class WagonWheel(
    val batsman: BatsmanX? = null,
    val bowler: BowlerX? = null
)
