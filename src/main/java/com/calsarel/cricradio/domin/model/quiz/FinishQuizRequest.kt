/*
 * Serializable record pairing quiz and attempt IDs with that attempt's AttemptQuestion list.
 */
package com.calsarel.cricradio.domin.model.quiz

import kotlinx.serialization.Serializable

@Serializable
data class FinishQuizRequest(
    val quizId: String,
    val attemptId: String,
    val attemptQuestions: List<AttemptQuestion>
)
