/*
 * Decodes one highlight entry from JSON, mapping its short keys to readable property names.
 */
package com.calsarel.cricradio.data.di.dto.match_highlights

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key and an explicit JSON null both decode to null;
 * runs and wicket stay strings, not numbers.
 */
@Serializable
data class Highlights(
    @SerialName("i2")
    val id: String?=null,
    @SerialName("bt1")
    val ballType: String?=null,
    @SerialName("c8")
    val comment: String?=null,
    @SerialName("os1")
    val overStr: String?=null,
    @SerialName("r")
    val runs: String?=null,
    @SerialName("w5")
    val wicket: String?=null,
    @SerialName("wN")
    val wicketName: String?=null
)
