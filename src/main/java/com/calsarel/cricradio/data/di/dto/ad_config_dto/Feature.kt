/*
 * Models one named feature record of the ad configuration, with flags, text fields and a nested
 * Frequency.
 */
package com.calsarel.cricradio.data.di.dto.ad_config_dto

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization treats every key as optional when
 * decoding.
 */
@Serializable
data class Feature(
    val name: String?=null,
    val customAdds: Boolean?=null,
    val googleAdds: Boolean?=null,
    val noAdds: Boolean?=null,
    val turn: String? = null,
    val updatedAt: String?= null,
    val size: String? = null,
    val frequency: Frequency?=null,
    val disable: Boolean?=null,
    val adminId: String? =null
)
