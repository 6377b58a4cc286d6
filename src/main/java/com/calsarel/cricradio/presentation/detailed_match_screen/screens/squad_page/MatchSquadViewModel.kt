/*
 * Loads the squads of one match for the squad page and exposes which team was tapped. Both values
 * come from navigation arguments in SavedStateHandle during construction. The match key starts a
 * collection of GetMatchInfoUseCase in viewModelScope. Success results replace the teams state,
 * while Loading and Error are only logged.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.match_info.Teams
import com.calsarel.cricradio.domin.use_cases.GetMatchInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MatchSquadViewModel @Inject constructor(
    private val getMatchInfoUseCase: GetMatchInfoUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    // clicked team
    private val _clickedTeam = MutableStateFlow<String?>(null)
    /**
     * If the "clicked_team" argument is absent, this keeps its initial null.
     */
    val clickedTeam = _clickedTeam.asStateFlow()

    init {
        // get clicked team from saved state handle
        savedStateHandle.get<String>("clicked_team")?.let { clickedTeam->
            _clickedTeam.value = clickedTeam
        }
        // get match key from saved state handle and load match info
        savedStateHandle.get<String>("MATCH_KEY")?.let { matchKey->
            viewModelScope.launch {
                getMatchInfo(matchKey)
            }
        }
    }

    // get match info home and away team response
    private val _matchInfoResponse = MutableStateFlow<Teams?>(Teams())
    /**
     * Starts as an empty Teams instead of null, so observers get a non-null value before the first
     * Success arrives.
     */
    val matchInfoResponse = _matchInfoResponse.asStateFlow()

    private fun getMatchInfo(matchKey: String) {
        getMatchInfoUseCase(matchKey)
            .onEach { resource ->
                when(resource){
                    is Resource.Error -> Log.d("APP_TAG", "SquadInfo:\n error ${resource.message}")
                    is Resource.Loading -> Log.d("APP_TAG", "SquadInfo:\n loading...")
                    is Resource.Success -> {
                        // A null at any step of data, responseData, result or teams sets the state
                        // to null and replaces the earlier teams.
                        _matchInfoResponse.value = resource.data?.responseData?.result?.teams
                    }
                }
            }.launchIn(viewModelScope)
    }
}
