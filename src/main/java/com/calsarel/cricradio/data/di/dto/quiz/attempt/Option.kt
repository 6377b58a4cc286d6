/*
 * Serializable quiz option whose id is read from the JSON key "_id"; absent keys become null.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Option(
    @SerialName("_id")
    val id: String? = null,
    val optionText: String? = null
)
