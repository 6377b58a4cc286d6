/*
 * Loads ball-by-ball odds for one match and folds the use case's Resource stream into a single
 * BallByBallsOddsData state. The match key is read from SavedStateHandle at construction, falling
 * back to GRAPHS_SHARED_KEY. init then starts a load at once with an empty team name, innings "1"
 * and both set to true. refresh restarts the stream with new parameters, and only one collection
 * runs at a time.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetBallByBallOddsUseCase
import com.calsarel.cricradio.presentation.graphs_charts.GRAPHS_SHARED_KEY
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class BallByBallOddsViewModel @Inject constructor(
    private val getBallByBallOddsUseCase: GetBallByBallOddsUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _response = MutableStateFlow(BallByBallsOddsData())
    val response = _response.asStateFlow()

    /**
     * getKey reads the same argument with the same fallback, so both give the same key.
     */
    private val _matchKey =
        MutableStateFlow(savedStateHandle.get<String>("MATCH_KEY") ?: GRAPHS_SHARED_KEY)
    val matchKey = _matchKey.asStateFlow()

    /**
     * Holds the running collection so that the next refresh can cancel it; it is null until the
     * first load.
     */
    private var oddsJob: Job? = null

    init {
        getKey()
        refresh("")
    }

    private fun getKey() {
        _matchKey.update { savedStateHandle.get<String>("MATCH_KEY") ?: GRAPHS_SHARED_KEY }
    }

    fun refresh(teamName: String, innings: String = "1", both: Boolean = true) {
        getOddsData(innings, teamName, both)
    }

    /**
     * Each call cancels the previous collection and starts a new one in viewModelScope, which
     * writes to _response.
     */
    private fun getOddsData(innings: String, teamName: String, both: Boolean) {
        // Cancelling first stops an older stream from overwriting _response with results for
        // earlier parameters.
        oddsJob?.cancel()
        oddsJob = getBallByBallOddsUseCase(_matchKey.value, innings, teamName, both)
            .onEach {
                // Each branch copies the current state, so an Error keeps the last oddsData and a
                // Success keeps any earlier error message.
                when (it) {
                    is Resource.Error -> _response.update { res ->
                        res.copy(
                            isLoading = false,
                            error = it.message ?: "Unexpected error!"
                        )
                    }

                    is Resource.Loading -> _response.update { res ->
                        res.copy(
                            isLoading = true
                        )
                    }

                    is Resource.Success -> {
                        Log.d("GRAPH_TAG_DEBUG", "VM: Success(${it.data?.displayData?.size})")
                        _response.update { res ->
                            res.copy(
                                isLoading = false,
                                oddsData = it.data
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
