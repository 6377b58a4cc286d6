/*
 * Loads match info for the key stored under "MATCH_KEY" in the saved state and exposes it as a
 * read-only StateFlow of MatchInfoState. The key is read once, on creation. Each Resource emitted
 * by the use case's flow replaces the whole state, so at most one of data, error or loading is set
 * at a time.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.match_info.MatchInfoDto
import com.calsarel.cricradio.domin.use_cases.GetMatchInfoUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MatchInfoViewModel @Inject constructor(
    private val getMatchInfoUseCase: GetMatchInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; collectors see it through the read-only view below.
     */
    private val _matchInfoResponse = MutableStateFlow(MatchInfoState())
    val matchInfoResponse: StateFlow<MatchInfoState> = _matchInfoResponse.asStateFlow()

    init {
        // A missing key skips loading entirely, leaving the default state with no data, no error
        // and isLoading false.
        savedStateHandle.get<String>("MATCH_KEY")?.let {
            viewModelScope.launch {
                refresh(it)
            }
        }
    }

    private fun refresh(matchKey: String) {
        getMatchInfo(matchKey)
    }

    private fun getMatchInfo(matchKey: String) {
        // Collection runs in viewModelScope until the ViewModel is cleared, so each call to this
        // method adds another collector.
        getMatchInfoUseCase(matchKey).onEach {
            when (it) {
                is Resource.Success -> {
                    // A fresh state replaces the old one, which clears any earlier error or
                    // loading flag; data itself may still be null.
                    _matchInfoResponse.value = MatchInfoState(matchInfo = it.data)
                    Log.d("APP_TAG", "MatchInfo:\n success "+it.data?.responseData?.result?.teams?.a)
                }

                is Resource.Error -> {
                    // A null message falls back to fixed text, so the error state always carries a
                    // string.
                    _matchInfoResponse.value =
                        MatchInfoState(error = it.message ?: "Unexpected error!")
                    Log.d("APP_TAG", "MatchInfo:\n error "+it.message)
                }

                is Resource.Loading -> {
                    // No fields are copied over, so loading also drops previously loaded data.
                    _matchInfoResponse.value = MatchInfoState(isLoading = true)
                    Log.d("APP_TAG", "MatchInfo:\n isLoading")
                }
            }
        }.launchIn(viewModelScope)
    }
}
