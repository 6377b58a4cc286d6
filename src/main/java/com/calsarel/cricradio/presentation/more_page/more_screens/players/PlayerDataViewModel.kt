/*
 * Loads player data as soon as the view model is created and exposes the latest outcome as a
 * read-only state flow. The use case's flow is collected in viewModelScope, so collection ends
 * when the view model is cleared. Each emission is mapped to a fresh PlayerDataResponseState.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetPlayerDataUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PlayerDataViewModel @Inject constructor(
    private val useCase: GetPlayerDataUseCase
) :ViewModel(){

    private val _playerResponse = MutableStateFlow(PlayerDataResponseState())
    val playerResponse: StateFlow<PlayerDataResponseState> = _playerResponse.asStateFlow()

    init {
        getPlayerData()
    }

    /**
     * This is private and called only from init, so gender is always null here.
     */
    private fun getPlayerData(gender:String? = null){
        useCase(gender = gender).onEach {
            when(it){
                is Resource.Success ->{
                    // Each branch builds a new state rather than copying the old one, so Success
                    // resets isLoading to null and drops any earlier error.
                    _playerResponse.value = PlayerDataResponseState(
                        data = it.data
                    )
                }
                is Resource.Error ->{
                    _playerResponse.value =
                        PlayerDataResponseState(error = it.message)
                }
                is Resource.Loading ->{
                    _playerResponse.value =
                        PlayerDataResponseState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)

    }
}
