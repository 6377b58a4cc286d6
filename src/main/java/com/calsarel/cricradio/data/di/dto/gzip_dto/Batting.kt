/*
 * Holds one batter's figures decoded with kotlinx.serialization; every property defaults to null,
 * so a key absent from the input decodes to null instead of failing.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only strikeRate and outStr read snake_case keys through SerialName; every other key must match
 * its Kotlin property name exactly.
 */
@Serializable
data class Batting(
    val dismissed : Boolean? = null,
    val dots : Int? = null,
    val sixes : Int? = null,
    val runs : Int? = null,
    val balls : Int? = null,
    val fours : Int? = null,
    @SerialName("strike_rate")
    val strikeRate : Double? = null,
    @SerialName("out_str")
    val outStr : String? = null,
    val start : String? = null,
    val legbye : Int? = null,
    val bye : Int? = null,
    val tillNow : String? = null,
    val tillFirstBreak : Int? = null
)
