/*
 * Exposes fall-of-wickets loading state to the UI. A request collects the injected use case's flow
 * in viewModelScope and maps each Resource emission onto a fresh FallOfWicketsState in a private
 * MutableStateFlow. Observers read only the read-only response view. That view starts out idle,
 * with no data and no error.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.fall_of_wickets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetFallOfWicketsDataUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FallOfWicketsViewModel @Inject constructor(private val useCase: GetFallOfWicketsDataUseCase):ViewModel() {
/**
 * Backing state written only by this class; each write replaces the whole value.
 */
private val _response = MutableStateFlow(FallOfWicketsState())
val response: StateFlow<FallOfWicketsState> = _response.asStateFlow()
/**
 * Handle to the running collection, kept so the next request can stop it; null until the first
 * call.
 */
private var fallOfWicketsJob: Job? = null

      /**
       * Each call starts another collection in viewModelScope and cancels the earlier one,
       * so only the latest request updates the state.
       */
      fun getFallOfWicketsData(pageNo:String = "1",
                              limit :String = "100",
                              currentTeam:String,
                              currentInning : String,
                              wicketStr : String,
                              matchKey :String){
          // Without this, a slower earlier flow could still emit and overwrite the state of a
          // newer request.
          fallOfWicketsJob?.cancel()
          // Page and limit default to "1" and "100"; all six strings go to the use case unchanged.
          fallOfWicketsJob = useCase(pageNo,limit,currentTeam,currentInning,wicketStr,matchKey).onEach {
              when (it) {

                  is Resource.Error -> {
                      // A new state, not a copy, clears isLoading and earlier data, leaving only
                      // the message.
                      _response.value = FallOfWicketsState(error = it.message)
                  }

                  is Resource.Loading -> {
                      // Loading also hides previously shown data or error until the next emission.
                      _response.value = FallOfWicketsState(isLoading = true)
                  }

                  is Resource.Success -> {
                      // Success resets the error and loading flag, keeping only the returned data.
                      _response.value = FallOfWicketsState(fallOfWicketsData = it.data)
                  }

              }
          }.launchIn(viewModelScope)
      }

}
