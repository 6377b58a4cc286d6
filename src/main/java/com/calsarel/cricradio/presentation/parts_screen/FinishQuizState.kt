/*
 * UI state for finishing a quiz attempt: a loading flag, the finished attempt, or an error.
 */
package com.calsarel.cricradio.presentation.parts_screen

import com.calsarel.cricradio.data.di.dto.quiz.attempt.FinishedAttemptDto

data class FinishQuizState(
    val isLoading: Boolean = false,
    val finishedAttempt: FinishedAttemptDto? = null,
    val error: String? = null
)
