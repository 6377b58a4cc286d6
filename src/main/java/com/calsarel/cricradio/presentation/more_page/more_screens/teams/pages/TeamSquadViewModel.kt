package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetTeamSquadUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class TeamSquadViewModel @Inject constructor(
    private val useCase: GetTeamSquadUseCase,
) : ViewModel() {
    private val _response = MutableStateFlow(TeamSquadState())
    val response: StateFlow<TeamSquadState> = _response.asStateFlow()

    fun getTeamSquad(teamName: String) {
        // Each call starts another collection in viewModelScope; it runs until the flow completes
        // or the ViewModel is cleared.
        useCase(teamName)
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        // Loading builds a fresh state, so data or errors from an earlier call are
                        // dropped while fetching.
                        _response.update { TeamSquadState(isLoading = true) }
                    }

                    is Resource.Success -> {
                        _response.update {
                            // Success replaces the whole state, which also clears any earlier
                            // error.
                            TeamSquadState(isLoading = false, response = it.data)
                        }
                    }

                    is Resource.Error -> {
                        _response.update {
                            TeamSquadState(
                                isLoading = false,
                                error = it.message
                            )
                        }
                    }

                }
            }.launchIn(viewModelScope)
    }
}
