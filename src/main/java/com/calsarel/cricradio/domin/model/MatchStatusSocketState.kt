/*
 * Wraps an optional socket match status, which defaults to null.
 */
package com.calsarel.cricradio.domin.model

data class MatchStatusSocketState(
    val data: SocketMatchStatus? = null
)
