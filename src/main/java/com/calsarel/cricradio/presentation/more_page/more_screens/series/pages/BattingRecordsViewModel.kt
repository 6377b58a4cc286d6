/*
 * A Hilt view model reads navigation arguments from SavedStateHandle, uses a numeric screen index
 * to pick at most one of seven batting-record queries, and exposes each query's progress as its
 * own StateFlow of RecordState. The init block sets the format state before it starts a fetch,
 * because each fetch reads _format.value once when it invokes its use case. Each fetch collects
 * the use case's flow of Resource in viewModelScope and turns Loading, Error and Success into
 * copies of the matching RecordState. Top-level extension functions flatten a SeriesRecordsDto
 * into a list of GenericRecord, each built from eight positional LabelValuePair slots with the
 * unused slots left null.
 */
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
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_average.BattingAverageResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_sr.BattingSRResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.highest_score.HighestScoreResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_fifties.MostFiftiesResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_hundred.MostHundredsResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_runs.MostRunsResult
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_sixes.MostSixesResult

/**
 * Only one record flow is filled per instance, the one chosen by the screen argument at
 * construction; the others are exposed but never change.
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

    /**
     * Every record flow starts at a default RecordState(); the private fetch functions are the
     * only writers, and only init calls them.
     */
    private val _mostRuns = MutableStateFlow(RecordState())
    private val _highestScores = MutableStateFlow(RecordState())
    private val _battingAverage = MutableStateFlow(RecordState())
    private val _battingStrikeRate = MutableStateFlow(RecordState())
    private val _mostHundreds = MutableStateFlow(RecordState())
    private val _mostFifties = MutableStateFlow(RecordState())
    private val _mostSixes = MutableStateFlow(RecordState())

    /**
     * Stays null when the RECORDS_REQUESTED_SCREEN argument is absent, and also when it is present
     * but not an integer.
     */
    private val _screenIndex = MutableStateFlow<Int?>(null)

    /**
     * With no IS_FORMAT argument, isFormat stays false while format keeps "T20", and that "T20" is
     * what the fetch passes to the use case.
     */
    private val _isFormat = MutableStateFlow(false)
    private val _format = MutableStateFlow<String?>("T20")

    init {
        // A missing "key" argument falls back to a fixed series key, so a fetch always gets a
        // non-null key.
        val key = savedStateHandle.get<String>("key") ?:
        "Indian_Premier_League_2024-03-22"
        val screen = savedStateHandle.get<String>("RECORDS_REQUESTED_SCREEN")
        // A null formatArg skips the block and leaves both format flows at their defaults.
        val formatArg = savedStateHandle.get<String>("IS_FORMAT")
        formatArg?.let { formatStr ->
            if (formatStr == "0") {
                // "0" means no format filter
                _isFormat.value = false
                // The use case then receives null as its format argument.
                _format.value = null
            } else {
                // filter records by the given format
                _isFormat.value = true
                _format.value = formatStr
            }
        }

        // The format must already be settled here, because a fetch reads _format.value only once
        // and later changes to _format start no new request.
        if (screen != null) {
            // For example "3" gives 3, and "abc" gives null, which is still published to
            // screenIndex.
            val index = screen.toIntOrNull()
            _screenIndex.value = index
            // The when has no else branch, so null or an index outside 0..6 (say 7) starts no
            // fetch, and every record flow stays at its initial RecordState().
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

    /**
     * Invokes the use case once and handles each emitted Resource in order; launchIn ties the
     * collection to viewModelScope, so it is cancelled when the view model is cleared.
     */
    private fun fetchMostRuns(key: String) {
        getMostRunsUseCase.invoke(key, _format.value)
            .onEach { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        _mostRuns.update {
                            // Loading only sets the flag, so any earlier error or data in the
                            // state is kept.
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _mostRuns.update {
                            // Error clears the loading flag but keeps earlier data; a null message
                            // becomes "Unexpected error!".
                            it.copy(isLoading = false, error = resource.message ?: "Unexpected error!")
                        }
                    }
                    is Resource.Success -> {
                        _mostRuns.update {
                            // Success clears the error and replaces the data: a null resource.data
                            // gives data null, while a DTO with no results gives an empty list.
                            it.copy(isLoading = false, error = null, data = resource.data?.toMostRunsGenericRecord())
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Follows the same Loading/Error/Success handling as fetchMostRuns, writing to _highestScores
     * and converting the data with toHighestScoreGenericRecord.
     */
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

    /**
     * Follows the same pattern, with results going to _battingAverage.
     */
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

    /**
     * Follows the same pattern, with results going to _battingStrikeRate.
     */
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

    /**
     * Follows the same pattern, with results going to _mostHundreds.
     */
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

    /**
     * Follows the same pattern, with results going to _mostFifties.
     */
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

    /**
     * Follows the same pattern, with results going to _mostSixes.
     */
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
     * Each getter wraps its backing flow in a fresh read-only view on every access; every wrapper
     * reads the same underlying state, so collectors see the same values.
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

/**
 * A null at any step of responseData, stats or result gives an empty list, and null items are
 * dropped by mapNotNull. Each null field becomes "", so an item with player "A" and runs null
 * yields ("Player","A") and ("Runs",""). Six labelled pairs fill the first slots and the last two
 * of the eight positional slots stay null.
 */
fun SeriesRecordsDto<MostRunsResult>.toMostRunsGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Player", it.player ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Avg", it.avg ?: ""),
                LabelValuePair("SR", it.sr ?: ""),
                LabelValuePair("4s", it.r4s ?: ""),
                LabelValuePair("6s", it.r6s ?: ""),
                null,
                null
            )
        }
    } ?: emptyList()
}

/**
 * Produces seven pairs in the order Batsmen, Runs, Balls, SR, VS, 4s, 6s, leaving only the eighth
 * slot null; null handling matches toMostRunsGenericRecord.
 */
fun SeriesRecordsDto<HighestScoreResult>.toHighestScoreGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Balls", it.balls ?: ""),
                LabelValuePair("SR", it.sr ?: ""),
                LabelValuePair("VS", it.vs ?: ""),
                LabelValuePair("4s", it.r4s ?: ""),
                LabelValuePair("6s", it.r6s ?: ""),
                null
            )
        }
    } ?: emptyList()
}

/**
 * Produces six pairs ending with Avg and then "No", the latter read from the item's no field, and
 * leaves two slots null.
 */
fun SeriesRecordsDto<BattingAverageResult>.toBattingAverageGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Avg", it.avg ?: ""),
                LabelValuePair("No", it.no ?: ""),
                null,
                null,
            )
        }
    } ?: emptyList()
}

/**
 * Uses the same first five columns as the batting average mapping, but the sixth column is SR
 * instead of "No".
 */
fun SeriesRecordsDto<BattingSRResult>.toBattingSRGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("Avg", it.avg ?: ""),
                LabelValuePair("SR", it.sr ?: ""),
                null,
                null
            )
        }
    } ?: emptyList()
}


/**
 * Produces six pairs ending with HS (from hS) and 100s (from r100s), with the last two slots null.
 */
fun SeriesRecordsDto<MostHundredsResult>.toMostHundredsGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("HS", it.hS ?: ""),
                LabelValuePair("100s", it.r100s ?: ""),
                null,
                null
            )
        }
    } ?: emptyList()
}

/**
 * Produces seven pairs, including both 90s and 50s before HS, so only the eighth slot is null.
 */
fun SeriesRecordsDto<MostFiftiesResult>.toMostFiftiesGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("90s", it.r90s ?: ""),
                LabelValuePair("50s", it.r50s ?: ""),
                LabelValuePair("HS", it.hS ?: ""),
                null
            )
        }
    } ?: emptyList()
}

/**
 * Produces the fewest pairs, five ending with 6s, and leaves the last three slots null.
 */
fun SeriesRecordsDto<MostSixesResult>.toMostSixesGenericRecord(): List<GenericRecord> {
    return responseData?.stats?.result?.mapNotNull { item ->
        item?.let {
            GenericRecord(
                LabelValuePair("Batsmen", it.batsmen ?: ""),
                LabelValuePair("Matches", it.matches ?: ""),
                LabelValuePair("Inns", it.inns ?: ""),
                LabelValuePair("Runs", it.runs ?: ""),
                LabelValuePair("6s", it.r6s ?: ""),
                null,
                null,
                null,
            )
        }
    } ?: emptyList()
}
