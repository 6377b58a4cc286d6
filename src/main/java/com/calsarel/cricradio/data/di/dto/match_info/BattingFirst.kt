/*
 * Decodes batting-first statistics from short JSON keys into nullable strings.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key keeps its preset string; an explicit JSON null still gives null.
 */
@Serializable
data class BattingFirst(

    @SerialName("aS")
    val averageScore: String? = "223",
    @SerialName("hS")
    val highestScore: String? = "433",
    @SerialName("lS")
    val lowestScore: String? = "153",
    @SerialName("aRR")
    val averageRunRate: String? = "153"
)
