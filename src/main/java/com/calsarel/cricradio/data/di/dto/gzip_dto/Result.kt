/*
 * Serializable result record; every field defaults to null, so JSON missing any key still decodes.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    @SerialName("_id")
    val id: String? = null,
    val completeDate: CompleteDate? = null,
    val format: String? = null,
    val status: String? = null,
    @SerialName("innings_batting_order")
    val inningsBattingOrder: List<InningsBattingOrder?>? = null
)
