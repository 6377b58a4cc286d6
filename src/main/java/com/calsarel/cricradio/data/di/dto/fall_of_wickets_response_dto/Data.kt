/*
 * Maps the short JSON keys of a fall-of-wickets response item onto readable string properties
 * through kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key absent from the JSON decodes as null instead of
 * failing, and all values stay strings, including runs.
 */
@Serializable
data class Data(
    @SerialName("bt1")
    val ballType: String?=null,
    @SerialName("b4")
    val bye: String?=null,
    @SerialName("c8")
    val comment: String?=null,
    @SerialName("l5")
    val legBye: String?=null,
    @SerialName("n3")
    val noBall: String?=null,
    @SerialName("os1")
    val overStr: String?=null,
    @SerialName("r")
    val runs: String?=null,
    @SerialName("w5")
    val wicket: String?=null,
    @SerialName("w3")
    val wide: String?=null
)
