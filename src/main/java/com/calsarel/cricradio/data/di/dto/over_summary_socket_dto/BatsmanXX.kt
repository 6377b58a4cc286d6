/*
 * Decodes one optional direction text field from socket JSON; a missing key yields null.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.Serializable

@Serializable
data class BatsmanXX (
    val direction: String? = null
)
