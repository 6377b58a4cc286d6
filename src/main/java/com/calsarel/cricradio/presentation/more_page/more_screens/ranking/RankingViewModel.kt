/*
 * Holds the ranking screen's state and refreshes it from GetRankingsUseCase. getRankingsData
 * collects the use case's Resource flow for one category and filter. It maps Loading, Success and
 * Error into copies of RankingInfoState held in a private MutableStateFlow, which the UI reads
 * through the read-only responseRank. Each branch uses update with copy, so fields a branch does
 * not name keep their previous values.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetRankingsUseCase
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
class RankingViewModel @Inject constructor(
    private val getRankingsUseCase: GetRankingsUseCase
) : ViewModel() {

    /**
     * Starts from RankingInfoState's defaults until the first Resource arrives.
     */
    private val _responseRank: MutableStateFlow<RankingInfoState> =
        MutableStateFlow(RankingInfoState())
    val responseRank: StateFlow<RankingInfoState> = _responseRank.asStateFlow()

    /**
     * The running collection, kept so the next request can cancel it; null before the first call.
     */
    private var rankingsJob: Job? = null

    fun getRankingsData(category: RankingCategory, filter: RankingFilter) {
        Log.d("APP_TAG", "category: $category, filter: $filter")
        // Each call cancels the previous collection and starts a new one in viewModelScope,
        // ended when the ViewModel is cleared.
        rankingsJob?.cancel()
        rankingsJob = getRankingsUseCase(category, filter).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The error is not cleared here; only the Loading branch resets it.
                    _responseRank.update { response ->
                        response.copy(
                            isLoading = false,
                            rankingInfo = resource.data
                        )
                    }
                }

                is Resource.Error -> {
                    // A null message gets a fixed fallback text, and rankingInfo from an earlier
                    // success is left in place.
                    _responseRank.update { response ->
                        response.copy(
                            isLoading = false,
                            error = resource.message ?: "Unexpected error!"
                        )
                    }
                }

                is Resource.Loading -> {
                    // Clears the old error but keeps the last rankingInfo until new data arrives.
                    _responseRank.update { response ->
                        response.copy(
                            isLoading = true,
                            error = null
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
