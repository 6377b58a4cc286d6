package com.calsarel.cricradio.data.di.dto.match_details_lean_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "a" or "b1" key decodes to an empty NamePair() or NamePairAlt(); only an explicit JSON null gives null.
 */
@Serializable
data class Teams(
    @SerialName("a")
    val a: NamePair?=NamePair(),
    @SerialName("b1")
    val b: NamePairAlt?=NamePairAlt()
)
