/*
 * Backs a series bowling-records screen: on creation it reads the record type, an optional format
 * and the series key from the navigation arguments, then starts at most one of six fetches. Each
 * fetch collects a use-case flow of Resource values in viewModelScope and folds Loading, Success
 * and Error into its own RecordState flow, which the UI reads through the read-only properties.
 * Success payloads pass through the extension mappers at the bottom, which turn each DTO variant
 * into rows of labelled GenericRecord columns. The format must be resolved before any fetch runs,
 * because each fetch reads it once, when called.
 */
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
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling.BestBowlingResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_average_result.BestBowlingAverageResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_sr.BestBowlingSRResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_economy.BestEconomyResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_five_wickets_haul.MostFiveWicketsHaulResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_wickets.MostWicketsResult

/**
 * The six record flows are independent. Only the one chosen by the requested screen index ever
 * leaves its initial RecordState; the others keep their defaults for the life of this instance,
 * because the fetch functions are called only from init.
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
     * Each record type has its own state. Only its matching fetch function updates it, and no
     * state is shared between fetches.
     */
    private val _mostWickets = MutableStateFlow(RecordState())
    private val _bestBowlingAverage = MutableStateFlow(RecordState())
    private val _bestBowling = MutableStateFlow(RecordState())
    private val _mostFiveWicketsHaul = MutableStateFlow(RecordState())
    private val _bestEconomy = MutableStateFlow(RecordState())
    private val _bestBowlingStrikeRate = MutableStateFlow(RecordState())
    /**
     * Stays null when the screen argument is missing or is not an integer.
     */
    private val _screenIndex = MutableStateFlow<Int?>(null)
    /**
     * _isFormat and _format are always set together in one branch of init, so a true flag always
     * comes with a non-null format.
     */
    private val _isFormat = MutableStateFlow(false)
    private val _format = MutableStateFlow<String?>(null)

    /**
     * Each read calls asStateFlow again. Callers get a read-only view over the same backing state,
     * so only this class can write it.
     */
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
        // Navigation arguments arrive as strings. A missing key falls back to the built-in default
        // series key instead of failing.
        val key = savedStateHandle.get<String>("key") ?: "Indian_Premier_League_2024-03-22"

        // This is kept as a string and parsed below; for example, "3" selects the five-wicket-haul
        // record.
        val screenIdx = savedStateHandle.get<String>("RECORDS_REQUESTED_SCREEN")

        val isFormatKey = savedStateHandle.get<String>("IS_FORMAT")

        // When IS_FORMAT is absent, both format flows keep their initial values, which is the same
        // result as passing "0".
        if (isFormatKey != null) {
            // "0" means no format filter; any other value is the format itself
            if (isFormatKey == "0") {
                _isFormat.update { false }
                _format.update { null }
            } else {
                // Any other string is passed unchanged as the format filter that the fetch below
                // sends to its use case.
                _isFormat.update { true }
                _format.update { isFormatKey }
            }
            // These lines are logged after the updates, so the second one shows the resolved flag
            // rather than the raw argument.
            Log.d("BOWLING_RECORDS_TAG", "format: $isFormatKey")
            Log.d("BOWLING_RECORDS_TAG", "isFormat: ${_isFormat.value}")
        }

        Log.d("BOWLING_RECORDS_TAG", "requestedScreen: $screenIdx")

        Log.d("BOWLING_RECORDS_TAG", "Match Key: $key")

        // This block must stay after the format handling. Every fetch captures _format.value at
        // the moment it is called, and a later format change does not restart it.
        if (screenIdx != null) {
            // A non-numeric argument such as "abc" stores null here, and the when below then
            // matches nothing, so no fetch starts.
            _screenIndex.update { screenIdx.toIntOrNull() }

            // Indices 0 to 5 map one to one onto the six record types. An index such as 6 is still
            // stored in screenIndex but starts no fetch.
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
     * Collects the use-case flow in viewModelScope, so collection ends when the view model is
     * cleared. Loading only sets the flag and keeps any earlier data and error. Success clears the
     * error and replaces the data, which becomes null if the payload is null. Error keeps the
     * previous data and substitutes a fixed message when none is given.
     */
    private fun fetchMostWickets(key: String) {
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

    /**
     * Handles Loading, Success and Error exactly as fetchMostWickets does, but writes to
     * _bestBowlingAverage and maps the payload with toBestBowlingAverageGenericRecord.
     */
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

    /**
     * This fetch follows the same state rules as the others; success data comes from
     * toBestBowlingGenericRecord and lands in _bestBowling.
     */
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

    /**
     * Follows the same state transitions, with the five-wicket-haul mapper and
     * _mostFiveWicketsHaul as its output.
     */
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

    /**
     * Follows the same Loading, Success and Error handling; only the use case, the mapper and the
     * target flow _bestEconomy differ.
     */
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

    /**
     * Uses the same collection pattern, with strike-rate data mapped into _bestBowlingStrikeRate.
     */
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

const val BOWLING_RECORDS_TAG = "BOWLING_RECORDS_TAG"
const val SERIES_KEY_SHARED = "Indian_Premier_League_2024-03-22"
/**
 * Builds nine-column rows and is the only mapper here that fills ninth; the "4" and "5" columns
 * take the b4Fers and b5Fers counts.
 */
fun SeriesRecordsDto<MostWicketsResult>.toMostWicketsGenericRecord(): List<GenericRecord> {
    // A null anywhere along responseData, stats or result yields an empty list. Null entries are
    // dropped by mapNotNull, so [r1, null, r2] gives two rows, and each null field becomes an
    // empty string instead of failing.
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            // Labels are column headers repeated in every row, so each row carries its own header
            // text next to each value.
            GenericRecord(
                first = LabelValuePair("Player", result.player ?: ""),
                second = LabelValuePair("Matches", result.matches ?: ""),
                third = LabelValuePair("Overs", result.overs ?: ""),
                fourth = LabelValuePair("Balls", result.balls ?: ""),
                fifth = LabelValuePair("Wkts", result.wkts ?: ""),
                sixth = LabelValuePair("Avg", result.avg ?: ""),
                seventh = LabelValuePair("Runs", result.runs ?: ""),
                eighth = LabelValuePair("4", result.b4Fers ?: ""),
                ninth = LabelValuePair("5", result.b5Fers ?: ""),
            )
        }
    } ?: emptyList()
}
/**
 * Only five columns are filled; sixth to eighth are set to null.
 */
fun SeriesRecordsDto<BestBowlingAverageResult>.toBestBowlingAverageGenericRecord(): List<GenericRecord> {
    // Null handling matches the wickets mapper. The first column reads the bowler field rather
    // than player, and ninth is left to GenericRecord's default because it is not passed.
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                first = LabelValuePair("Bowler", result.bowler ?: ""),
                second = LabelValuePair("Matches", result.matches ?: ""),
                third = LabelValuePair("Overs", result.overs ?: ""),
                fourth = LabelValuePair("Wkts", result.wkts ?: ""),
                fifth = LabelValuePair("Avg", result.avg ?: ""),
                sixth = null,
                seventh = null,
                eighth = null,
            )
        }
    } ?: emptyList()
}


/**
 * Builds eight columns with the same null handling as the other mappers. Overs reads the ovs
 * field, VS reads vs, and ninth is left to GenericRecord's default.
 */
fun SeriesRecordsDto<BestBowlingResult>.toBestBowlingGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                first = LabelValuePair("Bowler", result.bowler ?: ""),
                second = LabelValuePair("VS", result.vs ?: ""),
                third = LabelValuePair("Overs", result.ovs ?: ""),
                fourth = LabelValuePair("Runs", result.runs ?: ""),
                fifth = LabelValuePair("Wkts", result.wkts ?: ""),
                sixth = LabelValuePair("BBI", result.bbi ?: ""),
                seventh = LabelValuePair("Maidens", result.maidens ?: ""),
                eighth = LabelValuePair("Econ", result.econ ?: ""),
            )
        }
    } ?: emptyList()
}


/**
 * Seven columns. The "4" and "5" columns here read r4Fers and r5Fers rather than the b-prefixed
 * fields used by the wickets mapper, and eighth is null.
 */
fun SeriesRecordsDto<MostFiveWicketsHaulResult>.toMostFiveWicketsHaulGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                first = LabelValuePair("Bowler", result.bowler ?: ""),
                second = LabelValuePair("Matches", result.matches ?: ""),
                third = LabelValuePair("Overs", result.overs ?: ""),
                fourth = LabelValuePair("Runs", result.runs ?: ""),
                fifth = LabelValuePair("Wkts", result.wkts ?: ""),
                sixth = LabelValuePair("4", result.r4Fers ?: ""),
                seventh = LabelValuePair("5", result.r5Fers ?: ""),
                eighth = null
            )
        }
    } ?: emptyList()
}

/**
 * Econ reads the eco field, and all eight columns through eighth are filled.
 */
fun SeriesRecordsDto<BestEconomyResult>.toBestEconomyGenericRecord(): List<GenericRecord> {
    // A missing result list gives an empty list, null entries are skipped and missing values
    // become empty strings, as in the other mappers.
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                first = LabelValuePair("Bowler", result.bowler ?: ""),
                second = LabelValuePair("Matches", result.matches ?: ""),
                third = LabelValuePair("Overs", result.overs ?: ""),
                fourth = LabelValuePair("Inns", result.inns ?: ""),
                fifth = LabelValuePair("Wkts", result.wkts ?: ""),
                sixth = LabelValuePair("Econ", result.eco ?: ""),
                seventh = LabelValuePair("Avg", result.avg ?: ""),
                eighth = LabelValuePair("SR", result.sr ?: ""),
            )
        }
    } ?: emptyList()
}



/**
 * Five columns, ending with strike rate; sixth to eighth are set to null.
 */
fun SeriesRecordsDto<BestBowlingSRResult>.toBestBowlingStrikeRateGenericRecord(): List<GenericRecord> {
    // Reads sr into the fifth column, placed after Wkts. In the economy mapper, SR is instead the
    // last of eight columns.
    return responseData?.stats?.result?.mapNotNull { result ->
        result?.let {
            GenericRecord(
                first = LabelValuePair("Bowler", result.bowler ?: ""),
                second = LabelValuePair("Matches", result.matches ?: ""),
                third = LabelValuePair("Overs", result.overs ?: ""),
                fourth = LabelValuePair("Wkts", result.wkts ?: ""),
                fifth = LabelValuePair("SR", result.sr ?: ""),
                sixth = null,
                seventh = null,
                eighth = null,
            )
        }
    } ?: emptyList()
}
