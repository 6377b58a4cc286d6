/*
 * Decodes JSON keys b1 and r2 into two optional strings using kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both default to null, so either key may be missing.
 */
@Serializable
data class Rxb(

    @SerialName("b1")
    val b: String? = null,

    @SerialName("r2")
    val r: String? = null,

)
