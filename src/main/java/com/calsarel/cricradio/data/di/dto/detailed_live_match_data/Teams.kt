package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Team b reads JSON key "b1"; absent keys fall back to empty NamePair() and ShortNamePair().
 */
@Serializable
data class Teams(
    val a: NamePair? = NamePair(),
    @SerialName("b1")
    val b: ShortNamePair? = ShortNamePair()
)
