package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The two sides of a match; b reads the key "b1". */
@Serializable
data class Teams(
    @SerialName("a") val a: A? = A(),
    @SerialName("b1") val b: B? = B()
)
