/*
 * Holds match names, game time and the odds stored under serialized key o; each field stays null
 * when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Purpose: Represents a data object 'MarketData'.
 */
data class MarketData(
    val saveOddsMatchName: String? = null,
    val matchname: String? = null,
    val gameTime: String? = null,

    @SerialName("o")
    val odds: Odds? = null
)
