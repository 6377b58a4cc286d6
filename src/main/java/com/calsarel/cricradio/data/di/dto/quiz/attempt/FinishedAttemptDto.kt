/*
 * Serializable envelope for a finished quiz attempt's response; each field takes its default when
 * its JSON key is absent.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

@Serializable
data class FinishedAttemptDto(
    val statusCode: String? = "",
    val error: AttemptError? = AttemptError(),
    val responseData: QuizResult? = QuizResult(),
    val time: String? = ""
)
