/*
 * Publishes session highlight results for one match to observers. The match key is read once from
 * saved state at construction. Each refresh(inning) call collects the use case's flow for that key
 * and inning, turning every Resource emission into a fresh SessionHighlightState on response.
 * Without a "MATCH_KEY" entry, refresh never makes a request.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionHighlightsDto
import com.calsarel.cricradio.domin.use_cases.GetSessionHighlightUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SessionHighlightViewModel @Inject constructor(private val getSessionHighlightUseCase: GetSessionHighlightUseCase,
                                                    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * Every emission replaces the whole state instead of copying it, so no field from the previous
     * state carries over.
     */
    private val _response = MutableStateFlow(SessionHighlightState())
    val response: StateFlow<SessionHighlightState> = _response.asStateFlow()

    private val _matchKey = MutableStateFlow<String?>(null)
    val matchKey: StateFlow<String?> = _matchKey.asStateFlow()

    /**
     * Holds the running collection, so that a later refresh can stop it and only the newest
     * inning's results reach response.
     */
    private var highlightJob: Job? = null

    init {
        savedStateHandle.get<String>("MATCH_KEY")?.let { key ->
            viewModelScope.launch {
                _matchKey.value = key
            }
        }
    }

    fun refresh(inning: String) {
        Log.d("APP_TAG", "session_highlights: Refreshing...")
        getSessionHighlights(inning)
    }

    private fun getSessionHighlights(inning: String) {
        // With a null key this returns silently and leaves response unchanged.
        _matchKey.value?.let {
            Log.d("APP_TAG", "getSessionHighlights: key: $it")
            // Each call starts its own collection in viewModelScope. Any earlier collection is
            // cancelled first.
            highlightJob?.cancel()
            highlightJob = getSessionHighlightUseCase.invoke(it,inning).onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        _response.value = SessionHighlightState(
                            isLoading = false,
                            sessionHighlightsData = result.data
                        )
                        // The "No Data" fallback only goes into the log line;
                        // sessionHighlightsData itself may still be null.
                        val highlightResult =
                            result.data?.responseData?.result ?: "No Data"
                        Log.d(
                            "APP_TAG",
                            "session_highlights: Success: $highlightResult",
                        )

                    }

                    is Resource.Error -> {
                        // A null message becomes "Unexpected error!", so the error field is never
                        // null after a failure.
                        _response.value = SessionHighlightState(
                            isLoading = false,
                            error = result.message ?: "Unexpected error!",
                            sessionHighlightsData = null,
                        )
                        Log.d(
                            "APP_TAG",
                            "session_highlights: Error: ${result.message ?: "Unexpected error!"}"
                        )

                    }

                    is Resource.Loading -> {
                        // Loading discards earlier data and errors, so stale highlights from
                        // another inning are not shown while the new request runs.
                        _response.value = SessionHighlightState(isLoading = true)
                        Log.d("APP_TAG", "session_highlights: loading for match: ${_matchKey.value} for inning: $inning")
                    }
                }
            }.launchIn(viewModelScope)
        }

    }
}
