/*
 * Exposes partnership data for one match and inning as a StateFlow for the UI to observe.
 * getTeamPartnershipData builds a request body, collects the use case's flow of Resource values,
 * and folds each one into the single TeamPartnershipDataState held in _response. The job field
 * keeps the running collection so that a new request replaces the old one.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetTeamPartnershipUseCase
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipRequestBody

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
class TeamPartnershipViewModel @Inject constructor(private val useCase : GetTeamPartnershipUseCase) : ViewModel() {

  /**
   * Starts idle, with no data and no error, until the first request emits.
   */
  private val _response = MutableStateFlow(TeamPartnershipDataState())

  /**
   * Read-only view, so only this class can change the state.
   */
  val  response = _response.asStateFlow()

  private var job: Job? = null

  /**
   * Can be called again, for example with another inning; once the old job is cancelled, its later
   * emissions no longer reach response.
   */
  fun getTeamPartnershipData(matchKey: String,inning: String){
      println("request_data_for :1: $matchKey :: $inning")
      val body = TeamPartnershipRequestBody(key = matchKey, inning = inning)
      // Each call cancels the previous collection and starts another in viewModelScope, cancelled
      // when the ViewModel is cleared.
      job?.cancel()
      // Success clears any earlier error, and Loading leaves the data and error as they were.
      job = useCase(body).onEach {
          // Each branch copies the current state, so fields it leaves unset carry over, e.g.
          // earlier data stays after Error.
          when(it){
              is Resource.Error -> {
               // A null error message falls back to a fixed text, so the error field is never null
               // after an Error.
               _response.update {data ->
                   data.copy(isLoading = false, error = it.message ?: "Unexpected error!")
               }
              }
              is Resource.Loading -> _response.update {data ->
                  data.copy(isLoading = true)

              }
              is Resource.Success ->
                  _response.update { data ->
                      data.copy(isLoading = false , data =  it.data, error = null)

                  }
          }

      }.launchIn(viewModelScope)
    }
}
