/*
 * Turns the pinned-match use case's Resource stream into one observable state for the overlay
 * screen. getPinnedMatchData collects the flow and maps Loading, Error and Success to fresh
 * PinnedMatchResponseState values in _response, which callers read through the read-only response.
 */
package com.calsarel.cricradio.presentation.overlay_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.use_cases.GetPinnedMatchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PinnedMatchViewModel @Inject constructor(
    private val useCase: GetPinnedMatchUseCase,
) : ViewModel() {

    private val _response = MutableStateFlow(PinnedMatchResponseState())
    val response: StateFlow<PinnedMatchResponseState> = _response.asStateFlow()

    fun getPinnedMatchData(matchKey: String, odds: Boolean) {
        // Each call starts a new collection in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        useCase(matchKey, odds).onEach {result->
            when(result){
                is Resource.Loading->{
                    _response.value = PinnedMatchResponseState(isLoading = true)
                }
                is Resource.Error->{
                    // A null message falls back to fixed text, so error is never null here.
                    _response.value = PinnedMatchResponseState(isLoading = false, error = result.message?:"Unexpected error!")
                }
                is Resource.Success->{
                    // Positional arguments set isLoading false and data, and error stays null,
                    // which clears any earlier error.
                    _response.value = PinnedMatchResponseState(false,result.data)
                }
            }
        }.launchIn(viewModelScope)
    }

}
