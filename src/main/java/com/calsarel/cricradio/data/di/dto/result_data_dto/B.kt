/*
 * Maps a name, logo and two B1Score values from short JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty text or an all-null B1Score, while explicit JSON nulls stay null.
 */
@Serializable
data class B(
    @SerialName("n") val name: String? = "",
    @SerialName("l1") val logo: String? = "",
    @SerialName("b1s") val b1Score: B1Score? = B1Score(),
    @SerialName("b2s") val b2Score: B1Score? = B1Score(),
)
