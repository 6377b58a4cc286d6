/*
 * Reads three string arguments from SavedStateHandle and exposes them, plus a fetched quiz result,
 * as read-only StateFlows. The right-answer and total-question values are copied into their flows
 * once, at construction. If either argument is absent, its flow keeps its empty-string start
 * value. Only when an attempt id is present does init start collecting the use case's Resource
 * flow in viewModelScope, so that collection ends when the ViewModel is cleared.
 */
package com.calsarel.cricradio.presentation.parts_screen

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetQuizAttemptResultUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class QuizAttemptResultViewModel @Inject constructor(
    private val getQuizAttemptResultUseCase: GetQuizAttemptResultUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _quizResultState = MutableStateFlow(QuizResultState())
    val quizResultState = _quizResultState.asStateFlow()

    private val _rightAnswers = MutableStateFlow("")
    val rightAnswers = _rightAnswers.asStateFlow()

    private val _totalQuestions = MutableStateFlow("")
    val totalQuestions = _totalQuestions.asStateFlow()

    init {
        savedStateHandle.get<String>("RIGHT_ANSWERS")?.let { rightAnswers ->
            _rightAnswers.update { rightAnswers }
        }
        savedStateHandle.get<String>("TOTAL_QUESTIONS") ?.let { totalQuestions ->
            _totalQuestions.update { totalQuestions }
        }
        savedStateHandle.get<String>("ATTEMPT_ID") ?.let { attemptId ->
            Log.d("PARTS_LOG", "quiz res -> attemptId: $attemptId")
            getQuizAttemptResult(attemptId)
        }
    }
    /**
     * Every Loading, Error or Success emission builds a fresh QuizResultState rather than merging
     * fields, so an error clears any earlier result and the loading flag.
     */
    private fun getQuizAttemptResult(attemptId: String) {
        getQuizAttemptResultUseCase(
            attemptId = attemptId
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> { _quizResultState.update { QuizResultState(isLoading = true) } }
                is Resource.Error -> { _quizResultState.update { QuizResultState(error = result.message) } }
                is Resource.Success -> { _quizResultState.update { QuizResultState(quizResult = result.data) } }
            }
        }.launchIn(viewModelScope)
    }
}
