/*
 * Serializable holder of optional back, lay and name strings; missing fields decode as null.
 */
package com.calsarel.cricradio.domin.model.overlay

import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    val back: String? = null,
    val lay: String? = null,
    val name: String? = null,
    val shortName: String? = null
)
