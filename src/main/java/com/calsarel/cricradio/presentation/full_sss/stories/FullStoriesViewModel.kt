/*
 * Loads stories through the injected use case as soon as the view model is created and exposes the
 * outcome as a read-only StateFlow of StoriesState. Two coroutines start from init in
 * viewModelScope: one collects the use case's Resource stream and folds each Loading, Success or
 * Error into the state, the other waits two seconds. Both write through update on the same
 * MutableStateFlow, so each change copies the current state and keeps the fields it leaves out.
 */
package com.calsarel.cricradio.presentation.full_sss.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetStoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FullStoriesViewModel @Inject constructor(
    private val getStoriesUseCase: GetStoriesUseCase
) : ViewModel() {

    private val _response = MutableStateFlow(StoriesState())
    val response: StateFlow<StoriesState> = _response.asStateFlow()

    init {
        getStories()
        startTimeout()
    }

    /**
     * Asks for 30 items unless given a count; launchIn keeps collecting until viewModelScope is
     * cancelled.
     */
    private fun getStories(count: Int = 30) {
        getStoriesUseCase(count).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _response.update {
                        it.copy(
                            isLoading = false,
                            news = result.data,
                            timedOut = false
                        )
                    }
                }

                is Resource.Error -> {
                    _response.update {
                        it.copy(
                            isLoading = false,
                            error = result.message ?: "Unexpected error!",
                            timedOut = false
                        )
                    }
                }

                is Resource.Loading -> {
                    _response.update {
                        it.copy(
                            isLoading = true,
                            timedOut = false
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Clears the timedOut flag after two seconds, leaving the rest of the state as is.
    private fun startTimeout() {

        viewModelScope.launch {
            // Because timedOut starts true, it turns false at the first result or after 2000 ms,
            // whichever comes first.
            delay(2000)
            _response.update {
                it.copy(
                    timedOut = false
                )
            }
        }
    }

}
