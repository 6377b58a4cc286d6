/*
 * Team name with back and lay values read from one-letter JSON keys, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamA(
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay:  String? = null,
    @SerialName("n") val name: String? = null
)
