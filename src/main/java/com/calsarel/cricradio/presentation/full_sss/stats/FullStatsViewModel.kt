/*
 * Loads stats once when the ViewModel is created and publishes them as one StatsState. The
 * Resource flow from GetStatsUseCase is collected in viewModelScope, so collection stops when the
 * ViewModel is cleared, and each emission replaces the whole state.
 */
package com.calsarel.cricradio.presentation.full_sss.stats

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
class FullStatsViewModel @Inject constructor(
    private val getStatsUseCase: GetStatsUseCase
): ViewModel() {


    /**
     * Each update assigns a new StatsState rather than copying the old one, so only one of stats,
     * error or isLoading is set at a time.
     */
    private val _response: MutableStateFlow<StatsState> = MutableStateFlow(StatsState())
    val response: StateFlow<StatsState> = _response.asStateFlow()

    init {
        getStats()
    }

    /**
     * init calls this with the default limit of 0, which is passed unchanged to the use case.
     */
    private fun getStats(limit: Int = 0) {
        getStatsUseCase(limit).onEach { result: Resource<HomeStats> ->
            when(result){
                is Resource.Success -> {
                    // A new state with only stats set also clears the loading flag from the
                    // earlier Loading emission.
                    _response.value = StatsState(
                        stats = result.data
                    )
                }
                is Resource.Error -> {
                    // When the error carries no message, the UI still gets a non-null text, so it
                    // can tell failure from idle.
                    _response.value = StatsState(
                        error = result.message ?: "Unexpected error!"
                    )
                }
                is Resource.Loading ->{
                    _response.value = StatsState(
                        isLoading = true
                    )
                }

            }
        }.launchIn(viewModelScope)
    }

}
