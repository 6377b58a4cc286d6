/*
 * Mapped fall-of-wickets result: an optional message and its wicket entries.
 */
package com.calsarel.cricradio.data.remote.mappers

data class FallOfWicketsData(
    val message: String? = null, val wicketsList:List<FallenWicketsData>? = emptyList()
)
