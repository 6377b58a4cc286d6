/*
 * Holds one record decoded from JSON with kotlinx.serialization, carrying contact details, company
 * name, budget, description and timestamps.
 */
package com.calsarel.cricradio.domin.model.user_advertise

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "_id" and "__v" map to id and v, and every property is nullable, so explicit null
 * values decode without error.
 */
@Serializable
data class Result(
    val budget: Int?,
    val companyName: String?,
    val countryCode: String?,
    val createdAt: String?,
    val description: String?,
    val email: String?,
    @SerialName("_id")
    val id: String?,
    val imp: Boolean?,
    val mobileNo: String?,
    val name: String?,
    val updatedAt: String?,
    @SerialName("__v")
    val v: Int?
)
