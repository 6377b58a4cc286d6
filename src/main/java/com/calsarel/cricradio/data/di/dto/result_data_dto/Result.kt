/*
 * Holds one page of matches, with next/previous flags and a match list that defaults to empty when
 * the "m" key is absent.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isNext and isPrevious stay null when their keys are missing, so absence can be told apart from
 * false.
 */
@Serializable
data class Result(

    @SerialName("isNext")
    val isNext: Boolean? = null,

    @SerialName("isPrevious")
    val isPrevious: Boolean? = null,

    @SerialName("m")
    val match: List<Match>? =  emptyList()
)
