/*
 * Decodes a JSON object with short keys into a name, a logo and two B1Score blocks. An absent key
 * gives an empty string or an empty B1Score, while an explicit JSON null gives null.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B(
    @SerialName("n") val name: String? = "",
    @SerialName("l1") val logo: String? = "",
    @SerialName("b1s") val a1Score: B1Score? = B1Score(),
    @SerialName("b2s") val a2Score: B1Score? = B1Score()
)
