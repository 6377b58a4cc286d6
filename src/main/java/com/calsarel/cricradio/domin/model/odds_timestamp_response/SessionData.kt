/*
 * Describes one session market row as nullable strings; rxb defaults to an Rxb whose two fields
 * are null, not to null itself.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class SessionData(
    val back: String? = null,
    val high: String? = null,
    val lay: String? = null,
    val low: String? = null,
    val marketName: String? = null,
    val over: String? = null,
    val rxb: Rxb? = Rxb(),
    val start: String? = null
)
