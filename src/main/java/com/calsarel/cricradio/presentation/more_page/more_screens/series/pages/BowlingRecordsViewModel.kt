package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.records.GetBestBowlingAverageUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetBestBowlingStrikeRateUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetBestBowlingUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetBestEconomyUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetMostFiveWicketsHaulUseCase
import com.calsarel.cricradio.domin.use_cases.records.GetMostWicketsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Holds one state flow per bowling record type. Navigation arguments pick a single record to load,
 * and optionally a format filter.
 */
@HiltViewModel
class BowlingRecordsViewModel @Inject constructor(
    private val getMostWicketsUseCase: GetMostWicketsUseCase,
    private val getBestBowlingAverageUseCase: GetBestBowlingAverageUseCase,
    private val getBestBowlingUseCase: GetBestBowlingUseCase,
    private val getMostFiveWicketsHaulUseCase: GetMostFiveWicketsHaulUseCase,
    private val getBestEconomyUseCase: GetBestEconomyUseCase,
    private val getBestBowlingStrikeRateUseCase: GetBestBowlingStrikeRateUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each record type has its own state, so a failure in one never touches another.
     */
    private val _mostWickets = MutableStateFlow(RecordState())
    private val _bestBowlingAverage = MutableStateFlow(RecordState())
    private val _bestBowling = MutableStateFlow(RecordState())
    private val _mostFiveWicketsHaul = MutableStateFlow(RecordState())
    private val _bestEconomy = MutableStateFlow(RecordState())
    private val _bestBowlingStrikeRate = MutableStateFlow(RecordState())
    /**
     * Null until a screen index is supplied. toIntOrNull also leaves it null for a non-numeric
     * value.
     */
    private val _screenIndex = MutableStateFlow<Int?>(null)
    /**
     * True exactly when _format holds a value, since both are set together in init.
     */
    private val _isFormat = MutableStateFlow(false)
    private val _format = MutableStateFlow<String?>(null)

    val mostWickets get() = _mostWickets.asStateFlow()
    val bestBowlingAverage get() = _bestBowlingAverage.asStateFlow()
    val bestBowling get() = _bestBowling.asStateFlow()
    val mostFiveWicketsHaul get() = _mostFiveWicketsHaul.asStateFlow()
    val bestEconomy get() = _bestEconomy.asStateFlow()
    val bestBowlingStrikeRate get() = _bestBowlingStrikeRate.asStateFlow()
    val screenIndex get() = _screenIndex.asStateFlow()
    val isFormat get() = _isFormat.asStateFlow()
    val format get() = _format.asStateFlow()

    init {
        // Without a "key" argument, records are requested for this fixed default key rather than
        // failing.
        val key = savedStateHandle.get<String>("key") ?: "Indian_Premier_League_2024-03-22"

        val screenIdx = savedStateHandle.get<String>("RECORDS_REQUESTED_SCREEN")

        val isFormatKey = savedStateHandle.get<String>("IS_FORMAT")

        // Format must be resolved before the screen dispatch below, because each fetch reads
        // _format.value only once, when it starts. When IS_FORMAT is absent, isFormat stays false
        // and format stays null, the same as "0".
        if (isFormatKey != null) {
            // "0" means no format filter; any other value is the format itself
            if (isFormatKey == "0") {
                _isFormat.update { false }
                _format.update { null }
            } else {
                _isFormat.update { true }
                _format.update { isFormatKey }
            }
            Log.d("BOWLING_RECORDS_TAG", "format: $isFormatKey")
            Log.d("BOWLING_RECORDS_TAG", "isFormat: ${_isFormat.value}")
        }

        Log.d("BOWLING_RECORDS_TAG", "requestedScreen: $screenIdx")

        Log.d("BOWLING_RECORDS_TAG", "Match Key: $key")

        // Only the one record chosen by RECORDS_REQUESTED_SCREEN is fetched. The other five states
        // stay at their default RecordState() for the life of this ViewModel.
        if (screenIdx != null) {
            _screenIndex.update { screenIdx.toIntOrNull() }

            // A non-numeric index such as "abc", or a number outside 0..5 such as 6, matches no
            // branch. Then nothing is fetched, and screenIndex is null or the unmatched number.
            when (screenIdx.toIntOrNull()) {
                0 -> fetchMostWickets(key)
                1 -> fetchBestBowlingAverage(key)
                2 -> fetchBestBowling(key)
                3 -> fetchMostFiveWicketsHaul(key)
                4 -> fetchBestEconomy(key)
                5 -> fetchBestBowlingStrikeRate(key)
            }
        }
    }

    /**
     * Loading keeps any earlier data and error. Error replaces the message but keeps earlier data.
     * Success clears the error, and a null result.data leaves data null.
     */
    private fun fetchMostWickets(key: String) {
        // The format passed here is a snapshot. Updating _format later would not restart this
        // flow. The collection is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        getMostWicketsUseCase.invoke(key, format = _format.value).onEach { result ->
            when (result) {
                is Resource.Success -> _mostWickets.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = null,
                        data = result.data?.toMostWicketsGenericRecord()
                    )
                }

                is Resource.Error -> _mostWickets.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = result.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> _mostWickets.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchBestBowlingAverage(key: String) {
        getBestBowlingAverageUseCase.invoke(key, format = _format.value).onEach { result ->
            when (result) {
                is Resource.Success -> _bestBowlingAverage.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = null,
                        data = result.data?.toBestBowlingAverageGenericRecord()
                    )
                }

                is Resource.Error -> _bestBowlingAverage.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = result.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> _bestBowlingAverage.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchBestBowling(key: String) {
        getBestBowlingUseCase.invoke(key, format = _format.value).onEach { result ->
            when (result) {
                is Resource.Success -> _bestBowling.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = null,
                        data = result.data?.toBestBowlingGenericRecord()
                    )
                }

                is Resource.Error -> _bestBowling.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = result.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> _bestBowling.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchMostFiveWicketsHaul(key: String) {
        getMostFiveWicketsHaulUseCase.invoke(key, format = _format.value).onEach { result ->
            when (result) {
                is Resource.Success -> _mostFiveWicketsHaul.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = null,
                        data = result.data?.toMostFiveWicketsHaulGenericRecord()
                    )
                }

                is Resource.Error -> _mostFiveWicketsHaul.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = result.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> _mostFiveWicketsHaul.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchBestEconomy(key: String) {
        getBestEconomyUseCase.invoke(key, format = _format.value).onEach { result ->
            when (result) {
                is Resource.Success -> _bestEconomy.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = null,
                        data = result.data?.toBestEconomyGenericRecord()
                    )
                }

                is Resource.Error -> _bestEconomy.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = result.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> _bestEconomy.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchBestBowlingStrikeRate(key: String) {
        getBestBowlingStrikeRateUseCase.invoke(key, format = _format.value).onEach { result ->
            when (result) {
                is Resource.Success -> _bestBowlingStrikeRate.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = null,
                        data = result.data?.toBestBowlingStrikeRateGenericRecord()
                    )
                }

                is Resource.Error -> _bestBowlingStrikeRate.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = result.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> _bestBowlingStrikeRate.update { currentState ->
                    currentState.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
}
