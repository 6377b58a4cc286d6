/*
 * Wraps a quiz result response; any JSON key that is absent decodes to its null default.
 */
package com.calsarel.cricradio.data.di.dto.quiz.quiz_result

import kotlinx.serialization.Serializable

@Serializable
data class QuizResultDto(
    val statusCode: String ?= null,
    val responseData: ResponseData ?= null,
    val time: String ?= null
)
