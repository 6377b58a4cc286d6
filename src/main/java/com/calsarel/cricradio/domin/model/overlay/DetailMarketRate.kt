/*
 * Serializable wrapper for OnlyOversSession entries; the list and its items may be null, and an
 * absent field decodes as empty.
 */
package com.calsarel.cricradio.domin.model.overlay

import com.calsarel.cricradio.data.di.dto.pin_match_response_dto.OnlyOversSession
import kotlinx.serialization.Serializable

@Serializable
data class DetailMarketRate(
    val onlyOversSession: List<OnlyOversSession?>? = emptyList()
)
