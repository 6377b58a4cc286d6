/*
 * Immutable snapshot of a quiz-result load: the loading flag, the fetched result or an error
 * message.
 */
package com.calsarel.cricradio.presentation.parts_screen

import com.calsarel.cricradio.data.di.dto.quiz.quiz_result.QuizResultDto

data class QuizResultState(
    val isLoading:Boolean = false,
    val quizResult:QuizResultDto? =null,
    val error:String? = null
)
