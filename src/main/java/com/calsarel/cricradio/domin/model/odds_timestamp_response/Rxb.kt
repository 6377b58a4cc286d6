/*
 * Holds two nullable strings, b and r, both defaulting to null.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class Rxb(
    val b: String? = null,
    val r: String? = null
)
