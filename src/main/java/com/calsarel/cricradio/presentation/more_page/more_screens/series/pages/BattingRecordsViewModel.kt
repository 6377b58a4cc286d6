package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.records.GetBattingAverageUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetBattingStrikeRateUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetHighestScoresUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetMostFiftiesUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetMostHundredsUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetMostRunsUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetMostSixesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Holds one RecordState per batting record list but loads only the list chosen by the
 * "RECORDS_REQUESTED_SCREEN" argument. The other six flows keep their default RecordState for the
 * life of this instance.
 */
@HiltViewModel
class BattingRecordsViewModel @Inject constructor(
    private val getMostRunsUseCase: GetMostRunsUseCase,
    private val getHighestScoresUseCase: GetHighestScoresUseCase,
    private val getBattingAverageUseCase: GetBattingAverageUseCase,
    private val getBattingStrikeRateUseCase: GetBattingStrikeRateUseCase,
    private val getMostHundredsUseCase: GetMostHundredsUseCase,
    private val getMostFiftiesUseCase: GetMostFiftiesUseCase,
    private val getMostSixesUseCase: GetMostSixesUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    private val _mostRuns = MutableStateFlow(RecordState())
    private val _highestScores = MutableStateFlow(RecordState())
    private val _battingAverage = MutableStateFlow(RecordState())
    private val _battingStrikeRate = MutableStateFlow(RecordState())
    private val _mostHundreds = MutableStateFlow(RecordState())
    private val _mostFifties = MutableStateFlow(RecordState())
    private val _mostSixes = MutableStateFlow(RecordState())

    private val _screenIndex = MutableStateFlow<Int?>(null)

    private val _isFormat = MutableStateFlow(false)
    /**
     * With no "IS_FORMAT" argument, records are requested for "T20" while isFormat stays false.
     */
    private val _format = MutableStateFlow<String?>("T20")

    init {
        // When no "key" argument is present, this fixed series key is used.
        val key = savedStateHandle.get<String>("key") ?:
        "Indian_Premier_League_2024-03-22"
        val screen = savedStateHandle.get<String>("RECORDS_REQUESTED_SCREEN")
        val formatArg = savedStateHandle.get<String>("IS_FORMAT")
        // This must run before the fetch below, because each fetch reads _format.value once, when
        // it is called. Parsing the argument later would leave the request on the "T20" default.
        formatArg?.let { formatStr ->
            if (formatStr == "0") {
                // "0" means no format filter
                _isFormat.value = false
                _format.value = null
            } else {
                // filter records by the given format
                _isFormat.value = true
                _format.value = formatStr
            }
        }

        // A missing screen argument loads nothing and leaves screenIndex null.
        if (screen != null) {
            // A non-numeric value becomes null, and a number outside 0..6 matches no branch. In
            // both cases no fetch starts, although the number itself is still exposed through
            // screenIndex.
            val index = screen.toIntOrNull()
            _screenIndex.value = index
            when (index) {
                0 -> fetchMostRuns(key)
                1 -> fetchHighestScores(key)
                2 -> fetchBattingAverage(key)
                3 -> fetchBattingStrikeRate(key)
                4 -> fetchMostHundreds(key)
                5 -> fetchMostFifties(key)
                6 -> fetchMostSixes(key)
            }
        }
    }

    private fun fetchMostRuns(key: String) {
        // The format is captured as a snapshot, so later changes to _format do not trigger a new
        // request.
        getMostRunsUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        // Loading keeps any earlier error and data, so the previous result stays
                        // visible while loading.
                        _mostRuns.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _mostRuns.update {
                            // An error keeps the last data and falls back to a fixed message when
                            // the resource carries none.
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _mostRuns.update {
                            // Success clears the error and replaces the data. A null payload sets
                            // data to null rather than keeping the old list.
                            it.copy(isLoading = false, error = null, data = resource.data?.toMostRunsGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchHighestScores(key: String) {
        getHighestScoresUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _highestScores.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _highestScores.update {
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _highestScores.update {
                            it.copy(isLoading = false, error = null, data = resource.data?.toHighestScoreGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchBattingAverage(key: String) {
        getBattingAverageUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _battingAverage.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _battingAverage.update {
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _battingAverage.update {
                            it.copy(isLoading = false, error = null, data = resource.data?.toBattingAverageGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchBattingStrikeRate(key: String) {
        getBattingStrikeRateUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _battingStrikeRate.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _battingStrikeRate.update {
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _battingStrikeRate.update {
                            it.copy(isLoading = false, error = null, data = resource.data?.toBattingSRGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchMostHundreds(key: String) {
        getMostHundredsUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _mostHundreds.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _mostHundreds.update {
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _mostHundreds.update {
                            it.copy(isLoading = false, error = null, data = resource.data?.toMostHundredsGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchMostFifties(key: String) {
        getMostFiftiesUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _mostFifties.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _mostFifties.update {
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _mostFifties.update {
                            it.copy(isLoading = false, error = null, data = resource.data?.toMostFiftiesGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchMostSixes(key: String) {
        getMostSixesUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _mostSixes.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _mostSixes.update {
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _mostSixes.update {
                            it.copy(isLoading = false, error = null, data = resource.data?.toMostSixesGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each access returns a new read-only view of the same state, so callers can observe the state
     * but cannot write to it.
     */
    val mostRuns: StateFlow<RecordState> get() = _mostRuns.asStateFlow()
    val highestScores: StateFlow<RecordState> get() = _highestScores.asStateFlow()
    val battingAverage: StateFlow<RecordState> get() = _battingAverage.asStateFlow()
    val battingStrikeRate: StateFlow<RecordState> get() = _battingStrikeRate.asStateFlow()
    val mostHundreds: StateFlow<RecordState> get() = _mostHundreds.asStateFlow()
    val mostFifties: StateFlow<RecordState> get() = _mostFifties.asStateFlow()
    val mostSixes: StateFlow<RecordState> get() = _mostSixes.asStateFlow()
    val screenIndex: StateFlow<Int?> get() = _screenIndex.asStateFlow()
    val isFormat: StateFlow<Boolean> get() = _isFormat.asStateFlow()
    val format: StateFlow<String?> get() = _format.asStateFlow()
}
