/*
 * Holds one all-rounder ranking entry decoded by kotlinx.serialization, with every field an
 * optional string.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields id, category and image read JSON keys i2, c2 and i3, while the others use their property
 * names, and missing keys stay null.
 */
@Serializable
data class AllRounderRank(

    @SerialName("i2")
    val id: String? = null,
    val position: String? = null,
    @SerialName("c2")
    val category: String? = null,
    val playerName: String? = null,
    @SerialName("i3")
    val image: String? = null,
    val rating: String? = null
)
