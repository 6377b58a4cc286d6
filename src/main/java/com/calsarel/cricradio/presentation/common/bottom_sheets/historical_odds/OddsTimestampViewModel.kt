/*
 * Requests odds for one match at a chosen timestamp and folds the use case's Resource stream into
 * one StateFlow for the bottom sheet. The match key comes from the saved state handle and is the
 * default key for each request. Only the latest request is collected, because each call cancels
 * the job of the one before it.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.historical_odds

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.OddsTimeStampUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class OddsTimestampViewModel @Inject constructor(
    private val useCase: OddsTimeStampUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * When the saved state carries no MATCH_KEY, a fixed key is used, so calls that rely on the
     * default key still have a value.
     */
    private val _matchKey: MutableStateFlow<String> =
        MutableStateFlow(
            savedStateHandle.get<String>("MATCH_KEY")
                ?: "ENG_vs_PAK_2024-05-22_1701833544.281879"
        )
    val matchKey: StateFlow<String> = _matchKey.asStateFlow()

    private val _timestamp: MutableStateFlow<String?> =
        MutableStateFlow(null)

    val timestamp: StateFlow<String?> = _timestamp.asStateFlow()

    private val _response: MutableStateFlow<OddsTimeStampResponseState> =
        MutableStateFlow(OddsTimeStampResponseState())
    val response: StateFlow<OddsTimeStampResponseState> = _response.asStateFlow()

    /**
     * Handle of the running collection, kept so the next request can stop it before an older
     * result overwrites a newer one.
     */
    private var oddsJob: Job? = null

    /**
     * Each call cancels the previous collection and starts another in viewModelScope; key
     * defaults to the current matchKey value.
     */
    fun getOddsTimeStampData(key: String = _matchKey.value, timestamp: String) {
        Log.d("HISTORY_ODDS", "key: $key\ntimestamp: $timestamp\n\n")
        oddsJob?.cancel()
        oddsJob = useCase.invoke(key, timestamp).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Only the flag changes here, so data and error from an earlier result stay in
                    // the state while loading.
                    _response.update {
                        it.copy(isLoading = true)
                    }
                }

                is Resource.Success -> {
                    _response.update {
                        it.copy(
                            isLoading = false,
                            data = result.data,
                            error = null
                        )
                    }
                }

                is Resource.Error -> {
                    // Earlier data is kept, so the sheet can still show the last odds next to the
                    // message; a null message gets the generic text.
                    _response.update {
                        it.copy(
                            isLoading = false,
                            error = result.message ?: "Something went wrong, Please try again later"
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
