/*
 * Serializable result of a quiz attempt. Every field, including the counts, is a nullable String
 * that defaults to null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

@Serializable
data class QuizResult(
    val attemptId: String? = null,
    val rightAnswers: String? = null,
    val totalQuestions: String? = null,
    val pointsWon: String? = null,
    val message: String? = null
)
