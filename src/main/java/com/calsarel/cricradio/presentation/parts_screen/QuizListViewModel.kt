/*
 * Holds the quiz-list screen state as a read-only StateFlow. When created, it collects the
 * injected use case's flow and turns each Loading, Success or Error result into a new QuizState
 * that replaces the previous one.
 */
package com.calsarel.cricradio.presentation.parts_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetQuizListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class QuizListViewModel @Inject constructor(
    private val useCase: GetQuizListUseCase
) :ViewModel() {

    private val _state = MutableStateFlow(QuizState())
    val state:StateFlow<QuizState> =_state.asStateFlow()

    /**
     * The fetch starts once per ViewModel instance, so a configuration change does not trigger it
     * again.
     */
    init {
        fetchQuizList()
    }

    private fun fetchQuizList() {
        viewModelScope.launch {
            useCase.invoke().onEach { result->
                when(result){
                    is Resource.Loading -> {
                        // Each branch builds a new QuizState rather than copying the old one, so a
                        // Loading result clears any earlier list or error.
                        _state.value =QuizState(isLoading = true)
                    }
                    is Resource.Success -> {
                        _state.value =QuizState(isLoading = false, quizList = result.data)
                    }
                    is Resource.Error -> {
                        _state.value =QuizState(isLoading = false, error = result.message)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }
}
