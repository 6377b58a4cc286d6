/*
 * Decodes a named entry's back and lay values from short JSON keys, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestMatchOdd(
    @SerialName("n")
    val name: String? = null,
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null
)
