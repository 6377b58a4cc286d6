/*
 * Loads batsman and bowler stats for a player in an innings and publishes each as its own
 * StateFlow. Both methods map the use case's Resource stream into a fresh state object for each
 * emission, so Loading and Error drop any earlier data instead of keeping it. The batsman path
 * also rewrites tillFirstBreak from seconds into short text such as "1h 30m" through
 * timeFieldCalculation.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetPlayerStatsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PlayerStatsViewModel @Inject constructor(private val useCase: GetPlayerStatsUseCase) :
    ViewModel() {

    private val _batsmanResponse: MutableStateFlow<BatsmanResponseState> =
        MutableStateFlow(BatsmanResponseState())
    val batsmanResponse: StateFlow<BatsmanResponseState> = _batsmanResponse.asStateFlow()

    private val _bowlerResponse: MutableStateFlow<BowlerResponseState> =
        MutableStateFlow(BowlerResponseState())
    val bowlerResponse: StateFlow<BowlerResponseState> = _bowlerResponse.asStateFlow()

    fun getBatsmanData(key: String, inning: String, playerName: String) {
        // Each call starts a new collection in viewModelScope without keeping its Job, so
        // overlapping calls all write to _batsmanResponse and the last emission wins.
        useCase.getBatsmanData(
            key = key,
            inning = inning,
            playerName = playerName,
            playerType = "1"
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // The copy swaps only tillFirstBreak: "5400" gives 5400 / 3600 = 1 hour and
                    // (5400 % 3600) / 60 = 30 minutes, shown as "1h 30m".
                    _batsmanResponse.value = BatsmanResponseState(
                        isLoading = false,
                        data = result.data?.copy(
                            tillFirstBreak = result.data?.tillFirstBreak?.let { timeFieldCalculation(it) }
                        ),
                        isError = null
                    )
                }

                is Resource.Error -> {
                    _batsmanResponse.value = BatsmanResponseState(
                        isLoading = false,
                        data = null,
                        isError = result.message
                    )
                }

                is Resource.Loading -> {
                    _batsmanResponse.value = BatsmanResponseState(
                        isLoading = true,
                        data = null,
                        isError = null
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getBowlerData(key: String, inning: String, playerName: String) {
        // Follows the same path as getBatsmanData, using the bowler call with playerType "2", but
        // stores the data unchanged.
        useCase.getBowlerData(
            key = key,
            inning = inning,
            playerName = playerName,
            playerType = "2"
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    _bowlerResponse.value = BowlerResponseState(
                        isLoading = false,
                        data = result.data,
                        isError = null
                    )
                }

                is Resource.Error -> {
                    _bowlerResponse.value = BowlerResponseState(
                        isLoading = false,
                        data = null,
                        isError = result.message
                    )
                }

                is Resource.Loading -> {
                    _bowlerResponse.value = BowlerResponseState(
                        isLoading = true,
                        data = null,
                        isError = null
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // Formats a duration given in seconds as "Xh Ym", "Xh" or "Ym"
    private fun timeFieldCalculation(value: String?): String? {
        // Null or empty input gives null; any other text must parse as an integer, or toInt throws
        // NumberFormatException.
        return if (!value.isNullOrEmpty()) {
            val totalSeconds = value.toInt()
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60

            // Examples: 7200 gives "2h", 3720 gives "1h 2m", and anything under 60 seconds, such
            // as 45, gives "0m".
            when {
                hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
                hours > 0 -> "${hours}h"
                else -> "${minutes}m"
            }
        } else {
            null
        }
    }

}
