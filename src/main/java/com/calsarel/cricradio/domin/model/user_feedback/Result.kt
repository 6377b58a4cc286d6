/*
 * Serializable record of a single feedback entry, with every property nullable.
 */
package com.calsarel.cricradio.domin.model.user_feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs each key present, even when its value is null; the
 * JSON keys "_id" and "__v" map to id and v.
 */
@Serializable
data class Result(
    val countryCode: String?,
    val createdAt: String?,
    val description: String?,
    val email: String?,
    @SerialName("_id")
    val id: String?,
    val imp: Boolean?,
    val name: String?,
    val updatedAt: String?,
    @SerialName("__v")
    val v: Int?
)
