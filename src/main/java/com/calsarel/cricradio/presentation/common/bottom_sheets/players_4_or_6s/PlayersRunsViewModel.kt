package com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.players4or6s.Players4or6sResponseDto
import com.calsarel.cricradio.domin.use_cases.GetPlayersFourOrSixesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PlayersRunsViewModel @Inject constructor(private val useCase: GetPlayersFourOrSixesUseCase): ViewModel() {

    private val _playersRunsData = MutableStateFlow(PlayersRunsData())
    val playersRunsData: StateFlow<PlayersRunsData> = _playersRunsData.asStateFlow()

    fun getPlayers4or6sData(playerName: String, playerType: String, searchKey: String, matchKey: String) {
        // Each call starts its own collection in viewModelScope. Earlier collections keep running,
        // so repeated calls can interleave their updates. A non-numeric playerType is sent as 0.
        useCase.invoke(
            playerName,
            playerType.toIntOrNull() ?: 0,
            searchKey,
            matchKey
        ).onEach { resource: Resource<Players4or6sResponseDto> ->
            if (resource is Resource.Success) {
                // A success with null data gives an all-null state, the same as the initial one.
                _playersRunsData.value = PlayersRunsData(data = resource.data?.responseData)
            } else if (resource is Resource.Error) {
                // A null message falls back to fixed text.
                _playersRunsData.value = PlayersRunsData(error = resource.message ?: "Unexpected error!")
            } else if (resource is Resource.Loading) {
                _playersRunsData.value = PlayersRunsData(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }
}
