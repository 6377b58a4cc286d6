/*
 * Holds one session entry's string fields and a nested Rxb value as plain data, with no behavior
 * of its own.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_session_over

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that lacks any of
 * these keys.
 */
@Serializable
data class InningSession(
    val marketName: String? = null,
    val lay: String? = null,
    val back: String? = null,
    val back_b: String? = null,
    val lay_b: String? = null,
    val minMax: String? = null,
    val over: String? = null,
    val rxb: Rxb? = null,
    val high: String? = null,
    val low: String? = null,
    val start: String? = null
)
