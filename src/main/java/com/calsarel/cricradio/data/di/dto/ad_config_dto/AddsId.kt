/*
 * Serializable ad id entry with ratio strings, every field nullable and null by default.
 */
package com.calsarel.cricradio.data.di.dto.ad_config_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id property maps to the JSON key _id.
 */
@Serializable
data class AddsId(
    @SerialName("_id")
    val id: String? = null,
    val addId: String? = null,
    val ratio: String? = null,
    val currentRatio: String? = null
)
