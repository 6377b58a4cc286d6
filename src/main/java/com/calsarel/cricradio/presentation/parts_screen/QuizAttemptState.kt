/*
 * UI state for a quiz attempt: a loading flag, indexed questions and an optional error message.
 */
package com.calsarel.cricradio.presentation.parts_screen

data class QuizAttemptState(
    val isLoading: Boolean = false,
    val questions: List<QuestionIndexed> = emptyList(),
    val error: String? = null
)
