/*
 * Builds the list of started matches for the live header. On creation it collects the score-card
 * flow in viewModelScope. Each successful emission is filtered, mapped to LiveMatchHeader rows and
 * published through a read-only StateFlow. Loading and error emissions leave the last published
 * list in place.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetScoreCardsUseCase
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchStarted
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class HeaderLiveMatchesViewModel @Inject constructor(
    private val getScoreCardsUseCase: GetScoreCardsUseCase
) : ViewModel() {

    private val _scoreCardData = MutableStateFlow<List<LiveMatchHeader>>(emptyList())
    val scoreCardData = _scoreCardData.asStateFlow()

    init {
        getScoreCardData()
    }

    private fun getScoreCardData() {
        getScoreCardsUseCase().onEach { response ->
            when (response) {
                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    // A null status counts as not started because the check compares with true. A
                    // missing response body or score-card list gives an empty list through the
                    // elvis at the end.
                    val liveMatches = response.data?.scoreCards?.filter {
                        it.matchStatus?.isMatchStarted() == true
                    }?.map {
                        LiveMatchHeader(
                            name = "${it.firstTeamShortName ?: "--"} Vs ${it.secondTeamShortName ?: "--"}",
                            key = it.key ?: "",
                            time = it.matchDataTime ?: "NAN",
                            currentTeam = it.now?.batting_team ?: "NAN",
                            currentInning = it.now?.innings ?: "NAN",
                            teamsPair = "${it.firstTeamData?.teamName ?: "NAN"}|${it.secondTeamData?.teamName ?: "NAN"}"
                        )
                    } ?: emptyList()
                    // The whole list is replaced, so a match that no longer counts as started
                    // drops out on the next success.
                    _scoreCardData.update { liveMatches }
                }
            }
        }.launchIn(viewModelScope)
    }
}
