/*
 * Decodes a team's name, back and lay values from short JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable and stays null when its key is absent.
 */
@Serializable
data class TeamA(
    @SerialName("n")
    val name: String? = null,

    @SerialName("b")
    val back: String? = null,

    @SerialName("l")
    val lay: String? = null
)
