/*
 * Immutable quiz-list snapshot that QuizListViewModel replaces whole on every result.
 */
package com.calsarel.cricradio.presentation.parts_screen

import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.QuizListDto

data class QuizState(
    val isLoading:Boolean = false,
    val quizList:QuizListDto? =null,
    val error:String? = null
)
