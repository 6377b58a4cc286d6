/*
 * Decodes a team's name plus nullable back and lay strings from short JSON keys; missing keys fall
 * back to defaults.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamA(
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null,
    @SerialName("n")
    val name: String = ""
)
