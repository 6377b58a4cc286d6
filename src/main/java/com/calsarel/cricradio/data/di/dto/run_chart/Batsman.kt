/*
 * Serializable run-chart batsman entry whose id comes from the JSON key "_id"; absent keys decode
 * as null.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Batsman(
    @SerialName("_id")
    val id: String? = null,
    val batting: Batting? = null,
    val key: String? = null
)
