/*
 * Loads runs chart data through GetRunsChartUseCase and exposes it to the UI as a RunsChartState
 * StateFlow. On creation it reads the match key from the saved state, or keeps the fallback key,
 * and loads inning "1"; refresh() reloads any key and inning. Each load collects the use case's
 * flow in viewModelScope and folds its Loading, Success and Error results into the one shared
 * state.
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetRunsChartUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class RunsChartViewModel  @Inject  constructor(
    private val runsChartUseCase:GetRunsChartUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _response = MutableStateFlow(RunsChartState())
    val response = _response.asStateFlow()

    // Fallback match key, replaced by "MATCH_KEY" from the saved state when present
    private val _matchKey = MutableStateFlow("ENG_vs_PAK_2024-05-30_1701833551.306368")
val matchKey = _matchKey.asStateFlow()

    /**
     * Each call launches its own collection, which lasts until the ViewModel is cleared and is not
     * cancelled by later calls, so results from several calls all update the same state.
     */
    private fun getRunsChart(mKey:String, inning:String) {
        runsChartUseCase.invoke(mKey,inning).onEach { result ->
                when(result) {
                    is Resource.Loading -> {
                        // Only the flag changes, so any earlier response stays visible while the
                        // new data loads.
                        _response.update {
                            it.copy(
                                isLoading = true
                            )
                        }
                    }
                    is Resource.Success -> {
                        Log.d("CHARTS_RUN", "success: ${result.data?.oversRuns?.size}")
                        // Compared with equals: unchanged data only clears the loading flag and
                        // keeps the existing response object.
                        if (_response.value.response != result.data) {
                            _response.update {
                                it.copy(
                                    isLoading = false,
                                    response = result.data
                                )
                           }

                        } else {
                            _response.update {
                                it.copy(
                                    isLoading = false
                                )
                            }
                        }


                    }

                    is Resource.Error -> {
                        // Errors are logged and only the loading flag is cleared.
                        Log.d("CHARTS_RUN", "e: ${result.message}")
                        _response.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                    }
                }
        }.launchIn(viewModelScope)
    }


    /**
     * Default arguments are evaluated at call time, so refresh() uses the current match key and
     * inning "1".
     */
    fun refresh(key : String = _matchKey.value, inning:String = "1") {
        getRunsChart(key, inning)
    }


    init {
        savedStateHandle.get<String>("MATCH_KEY").let {
            if (it != null) {
                _matchKey.value = it
            }

        }

        // Runs after the saved-state lookup, so the first load uses the saved key when one exists.
        getRunsChart(_matchKey.value, "1")
    }
}
