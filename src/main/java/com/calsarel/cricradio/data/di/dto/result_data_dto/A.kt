/*
 * Read from short JSON keys; absent keys give empty strings or an A1Score whose fields are all
 * null.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class A(
    @SerialName("n") val name: String? = "",
    @SerialName("l1") val logo: String? = "",
    @SerialName("a1s") val a1Score: A1Score? = A1Score(),
    @SerialName("a2s") val a2Score: A1Score? = A1Score()
)
