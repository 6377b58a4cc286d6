/*
 * Holds one series entry decoded from JSON by kotlinx.serialization, mapping short keys such as
 * sd, i2, k, n and sn onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.all_series_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key falls back to its default, so startDate and endDate get default-constructed
 * StartDate and EndDate objects, while an explicit JSON null still decodes to null.
 */
@Serializable
data class Result(
    @SerialName("sd")
    val startDate: StartDate? = StartDate(),
    val gender: String? = null,
    @SerialName("i2")
    val id: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null,
    val series: String? = null,
    @SerialName("sn")
    val shortName: String? = null,
    val endDate: EndDate? = EndDate(),
    val year: String? = null,
    val month: String? = null
)
