/*
 * Loads a series' squads when created and exposes the progress as a read-only state flow. It reads
 * the series key from the saved navigation arguments and asks the use case for the "squads" type.
 * It then maps each emitted Resource onto SeriesInfoState for the UI to observe.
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
class SeriesSquadsViewModel @Inject constructor(
    private val getSeriesInfoUseCase: GetSeriesInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _seriesResponse = MutableStateFlow(SeriesInfoState())
    val seriesResponse = _seriesResponse.asStateFlow()

    init {
        // A missing SERIES_KEY skips the request, leaving the default state with no loading, data
        // or error.
        savedStateHandle.get<String>("SERIES_KEY")?.let { key ->
            getDetailedMatchData("squads",key)
        }
    }

    private fun getDetailedMatchData(type:String, key:String) {
        // Launched in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        getSeriesInfoUseCase(type,key).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _seriesResponse.update {
                        it.copy(isLoading = false, seriesInfo = result.data)
                    }
                }

                is Resource.Error -> {
                    _seriesResponse.update {
                        it.copy(isLoading = false, error = result.message ?: "Unexpected error!")
                    }
                }

                is Resource.Loading -> {
                    _seriesResponse.update {
                        // Only the flag changes, and data or an error from an earlier emission
                        // stays in place.
                        it.copy(isLoading = true)
                    }

                }
            }
        }.launchIn(viewModelScope)
    }

}
