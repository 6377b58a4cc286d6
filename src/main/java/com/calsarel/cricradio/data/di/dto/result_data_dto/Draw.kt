/*
 * Holds name, back and lay strings decoded from the serialized keys "n", "b" and "l"; each
 * defaults to null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Draw(
    @SerialName("n")
    val name: String? = null,
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null
)
