/*
 * Decodes up to four InningsSummary entries under the keys a_1, a_2, b_1 and b_2; each stays null
 * when its key is absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.Serializable

@Serializable
data class Innings(

    val a_1: InningsSummary? = null,

    val a_2: InningsSummary? = null,

    val b_1: InningsSummary? = null,

    val b_2: InningsSummary? = null
)
