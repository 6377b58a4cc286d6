/*
 * Fetches stats through GetStatsUseCase and exposes the result to the UI as a StatsState stream.
 * getStats collects the use case's Resource flow in viewModelScope and replaces the state on each
 * emission, so observers of response see loading, then data or an error. Each call starts a new
 * collection alongside any still running.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.StatsState
import com.calsarel.cricradio.domin.model.home_stats.HomeStats
import com.calsarel.cricradio.domin.use_cases.GetStatsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FullStatsTagViewModel @Inject constructor(
    private val getStatsUseCase: GetStatsUseCase
) : ViewModel() {
    private val _response = MutableStateFlow(StatsState())
    val response: StateFlow<StatsState> = _response.asStateFlow()

    /**
     * The defaults pass a limit of 0 and a null tag straight to the use case, which decides what
     * they mean.
     */
    fun getStats(limit: Int = 0, tag: String? = null) {
        getStatsUseCase(
            limit = limit,
            tag = tag
        ).onEach { statResource: Resource<HomeStats> ->
            when (statResource) {
                is Resource.Success -> {
                    _response.value = StatsState(stats = statResource.data)
                }

                is Resource.Error -> {
                    // Falls back to a fixed message when the error carries none.
                    _response.value =
                        StatsState(error = statResource.message ?: "Unexpected error!")
                }

                is Resource.Loading -> {
                    // A new StatsState replaces the old one, so stats from an earlier success are
                    // not kept while loading.
                    _response.value = StatsState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
}
