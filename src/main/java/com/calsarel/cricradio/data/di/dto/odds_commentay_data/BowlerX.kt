/*
 * Two nullable string fields; JSON lacking either key decodes that field as null.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.Serializable

@Serializable
data class BowlerX(
    val direction: String? = null,
    val lhbORrhb: String? = null
)
