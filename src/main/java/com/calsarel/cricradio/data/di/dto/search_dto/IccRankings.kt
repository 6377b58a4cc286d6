/*
 * Maps short JSON keys onto three nullable ranking groups, each defaulting to a freshly
 * constructed instance.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IccRankings(
    @SerialName("t8")
    val test: TestXX? = TestXX(),
    @SerialName("odi")
    val odi: OdiXX? = OdiXX(),
    @SerialName("t7")
    val t20: T20XX? = T20XX()
)
