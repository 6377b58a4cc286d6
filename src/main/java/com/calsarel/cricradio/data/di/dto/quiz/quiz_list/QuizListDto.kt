/*
 * Kotlinx-serializable holder for a status code, a ResponseData payload and a time string.
 */
package com.calsarel.cricradio.data.di.dto.quiz.quiz_list

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is absent.
 */
@Serializable
data class QuizListDto(
    val statusCode: Int? = null,
    val responseData: ResponseData? = null,
    val time: String? = null
)
