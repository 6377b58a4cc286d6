/*
 * Loads venue details for the match key found in the saved navigation state and exposes them as a
 * read-only state flow. At construction it reads the key, then subscribes to the use case's flow.
 * Each Loading, Success or Error emission is merged into the current state with copy, so fields an
 * emission does not set keep their earlier values.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetVenueInfoUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VenueInfoViewModel @Inject constructor(
    private val getVenueInfoUseCase: GetVenueInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _venueInfoResponse = MutableStateFlow(VenueInfoState())
    /**
     * Read-only view of the private mutable flow; a new collector first receives the latest state.
     */
    val venueInfoResponse: StateFlow<VenueInfoState> = _venueInfoResponse.asStateFlow()

    init {
        // If the handle holds no MATCH_KEY string, no request is made and the state stays at its
        // defaults.
        savedStateHandle.get<String>("MATCH_KEY")?.let { matchKey ->
            viewModelScope.launch {
                refresh(matchKey)
            }
        }
    }

    private fun refresh(key: String) {
        getMatchInfo(key)
    }

    private fun getMatchInfo(key: String) {
        // launchIn collects in viewModelScope, so collection stops when the ViewModel is cleared;
        // each call starts a separate collector.
        getVenueInfoUseCase(key).onEach { venue ->
            when (venue) {
                is Resource.Error -> {
                    // An error keeps any venueInfo already loaded, and a null message becomes a
                    // generic text.
                    _venueInfoResponse.update { responseState ->
                        responseState.copy(
                            error = venue.message ?: "Unexpected error!",
                            isLoading = false,
                        )
                    }
                    Log.d("APP_TAG","VenueInfo:\n error ${venue.message}")
                }
                is Resource.Loading -> {
                    _venueInfoResponse.update { responseState ->
                        responseState.copy(
                            isLoading = true
                        )
                    }
                }
                is Resource.Success -> {
                    // Success sets the data and clears loading but leaves any earlier error string
                    // in place.
                    _venueInfoResponse.update { responseState ->
                        responseState.copy(
                            venueInfo = venue.data,
                            isLoading = false
                        )
                    }
                    Log.d("APP_TAG","VenueInfo:\n success ${venue.data?.responseData?.result}")
                }
            }
        }.launchIn(viewModelScope)
    }
}
