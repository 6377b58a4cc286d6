/*
 * Decodes two team entries, using default-constructed A and B when their keys are absent from the
 * input.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.Serializable

@Serializable
data class Teams(

    val a: A = A(),

    val b: B = B()
)
