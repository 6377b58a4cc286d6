/*
 * Deserializes a batsman and bowler pair from keys b7 and b5; a missing key yields a
 * default-constructed object.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WagonWheel(
    @SerialName("b7")
    val batsman: BatsmanXX? = BatsmanXX(),
    @SerialName("b5")
    val bowler: BowlerXX? = BowlerXX()
)
