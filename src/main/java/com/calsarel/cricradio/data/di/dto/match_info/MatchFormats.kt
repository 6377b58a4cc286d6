/*
 * Holds optional oneDay, t20 and test strings that kotlinx.serialization reads from short JSON
 * keys; any absent key leaves its property null.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_info.AX")
data class MatchFormats(
    @SerialName("o5") val oneDay: String? = null,
    @SerialName("t7") val t20: String? = null,
    @SerialName("t8") val test: String? = null
) {
    /**
     * Labels the output AX, not MatchFormats, so logs show the serial-name suffix.
     */
    override fun toString(): String =
        "AX(oneDay=" + oneDay + ", t20=" + t20 + ", test=" + test + ")"
}
