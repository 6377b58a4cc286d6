package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property b reads key "b1"; absent keys yield SearchTeam(), explicit null stays null.
 */
@Serializable
data class Teams(
    @SerialName("a")
    val a: SearchTeam? = SearchTeam(),
    @SerialName("b1")
    val b: SearchTeam? = SearchTeam(),
)
