/*
 * Decodes toss details from JSON: won and str read the keys w4 and s1, decision uses its own name,
 * and each missing key leaves null.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Toss(
    @SerialName("w4")
    val won: String? = null,
    val decision: String? = null,
    @SerialName("s1")
    val str: String? = null
)
