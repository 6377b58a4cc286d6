/*
 * A serializable match key and status read from the short JSON keys mK and s2; both are required
 * because neither has a default.
 */
package com.calsarel.cricradio.domin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketMatchStatus(
    @SerialName("mK")
    val matchKey: String,
    @SerialName("s2")
    val status: String
)
