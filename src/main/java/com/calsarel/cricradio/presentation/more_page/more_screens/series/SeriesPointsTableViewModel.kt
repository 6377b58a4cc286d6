/*
 * Loads a series' points table when created and exposes the progress as a read-only state flow.
 * The series key comes from the saved navigation arguments, and each Resource the use case emits
 * is folded into SeriesInfoState, so the UI sees loading, data or error through seriesResponse.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetSeriesInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class SeriesPointsTableViewModel @Inject constructor(
    private val getSeriesInfoUseCase: GetSeriesInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _seriesResponse = MutableStateFlow(SeriesInfoState())
    val seriesResponse = _seriesResponse.asStateFlow()

    init {
        // With no SERIES_KEY argument nothing is requested, and the state stays at its defaults:
        // not loading, no data, no error.
        savedStateHandle.get<String>("SERIES_KEY")?.let { key ->
            getDetailedMatchData("point_table", key)
        }
    }

    private fun getDetailedMatchData(type: String, key: String) {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        getSeriesInfoUseCase(type, key).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _seriesResponse.update {
                        it.copy(isLoading = false, seriesInfo = result.data)
                    }
                }

                is Resource.Error -> {
                    _seriesResponse.update {
                        // copy leaves seriesInfo as it was, and a null message falls back to a
                        // fixed text.
                        it.copy(
                            isLoading = false,
                            error = result.message ?: "Unexpected error!"
                        )
                    }
                }

                is Resource.Loading -> {
                    _seriesResponse.update {
                        it.copy(isLoading = true)
                    }

                }
            }
        }.launchIn(viewModelScope)
    }

}
