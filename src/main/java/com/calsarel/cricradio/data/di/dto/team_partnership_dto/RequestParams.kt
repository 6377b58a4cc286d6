/*
 * Serializable inning and key request parameters, both nullable and defaulting to empty strings
 * when absent.
 */
package com.calsarel.cricradio.data.di.dto.team_partnership_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    @SerialName("inning")
    val inning: String? = "",
    @SerialName("key")
    val key: String? = ""
)
