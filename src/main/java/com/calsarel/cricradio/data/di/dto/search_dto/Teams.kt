package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property b reads key "b1"; absent keys yield A(), explicit null stays null.
 */
@Serializable
data class Teams(
    @SerialName("a")
    val a: A? = A(),
    @SerialName("b1")
    val b: A? = A(),
)
