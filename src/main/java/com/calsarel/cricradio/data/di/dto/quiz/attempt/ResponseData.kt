/*
 * Serializable attempt payload: attemptId, message and the questions list are all nullable, and so
 * is each element of the list.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val questions: List<Question?>? = null,
    val attemptId: String? = null,
    val message: String? = null
)
