/*
 * Holds a code, icon and text decoded from short JSON keys; any missing key leaves its field null.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    @SerialName("c1")
    val code: String? = null,
    @SerialName("i1")
    val icon: String? = null,
    @SerialName("t4")
    val text: String? = null
)
