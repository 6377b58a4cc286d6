/*
 * Reads the match key from saved navigation state when the view model is created, runs the
 * analytics use case for that key, and maps each Resource it emits into one state flow for the
 * screen. Each emission replaces the whole state object, so a new loading state clears any earlier
 * response or error.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.analytics_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetAnalyticsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val useCase: GetAnalyticsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _analyticsResponseFlow= MutableStateFlow(AnalyticsResponseData())
    /**
     * Read-only view of the private mutable flow, so only this view model can change the state.
     */
    val analyticsResponseFlow: StateFlow<AnalyticsResponseData> =_analyticsResponseFlow.asStateFlow()


    init {
        // If no "MATCH_KEY" entry exists, no request is made and the state stays at its all-null
        // default.
        val matchKey=savedStateHandle.get<String>("MATCH_KEY")
        if (matchKey != null) {
            getAnalyticsData(matchKey)
        }
    }
    private fun getAnalyticsData(matchKey: String){
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        useCase.invoke(matchKey).onEach {
            when(it){
                is Resource.Loading ->{
                    _analyticsResponseFlow.value= AnalyticsResponseData(isLoading = true)
                }
                is Resource.Success ->{
                    _analyticsResponseFlow.value= AnalyticsResponseData(response = it.data)
                }
                is Resource.Error ->{
                    // Falls back to a fixed message so an error always sets a non-null isError,
                    // which keeps it apart from the initial state.
                    val errorResponse= it.message?: "Unexpected Error"
                    _analyticsResponseFlow.value= AnalyticsResponseData(isError = errorResponse)
                }
            }
        }.launchIn(viewModelScope)
    }
}
