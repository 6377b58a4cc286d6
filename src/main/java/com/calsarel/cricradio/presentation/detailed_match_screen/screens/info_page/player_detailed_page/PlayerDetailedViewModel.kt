/*
 * Loads one player's detailed record. On creation it reads the "PLAYER_ID" string from saved
 * navigation state and starts collecting the use case flow in viewModelScope. Each successful
 * emission replaces the value of a read-only StateFlow. That value starts as null, so observers
 * see null until the first success arrives, and keep seeing it if the argument is absent.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.detailed_player.DetailedPlayerDto
import com.calsarel.cricradio.domin.use_cases.GetPlayerByNameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class PlayerDetailedViewModel @Inject constructor(
    private val playerByNameUseCase: GetPlayerByNameUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _playerResponse = MutableStateFlow<DetailedPlayerDto?>(null)
    val playerResponse = _playerResponse.asStateFlow()

    init {
        // If the key is missing or not a String, no request is started and the state stays null.
        savedStateHandle.get<String>("PLAYER_ID")?.let{
            getPlayerByName(it)
        }
    }

    private fun getPlayerByName(name: String) {
        playerByNameUseCase(name).onEach { response ->
            when (response) {
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    // update swaps in the whole value, so each later success overwrites the
                    // previous player.
                    _playerResponse.update { response.data }
                    Log.d("PLAYERS_TAG", "_playerResponse: ${response.data}")
                }

                is Resource.Error -> {

                }
            }
        }.launchIn(viewModelScope)
    }
}
