/*
 * Fetches the browse-teams data for a category and exposes it to the UI as one observable state. A
 * call to getScorecardData subscribes to the use case's Resource flow. Each emission is folded
 * into BrowseTeamsState through update and copy. Loading raises the flag, Error stores a message,
 * and Success stores the payload. The UI reads only responseTeams, while _responseTeams and
 * fetchJob are the state shared across calls.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetBrowseTeamsUseCase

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
class BrowseTeamsViewModel @Inject constructor(
   private val getBrowseTeamsUseCase: GetBrowseTeamsUseCase
) : ViewModel(){

    /**
     * The mutable source stays private so that only this ViewModel writes state. Readers get the
     * read-only view below.
     */
    private val _responseTeams = MutableStateFlow(BrowseTeamsState())
    val responseTeams: StateFlow<BrowseTeamsState> = _responseTeams.asStateFlow()

    /**
     * Holds the running collection so that the next call can cancel it. This keeps older requests
     * from writing state after a newer one starts.
     */
    private var fetchJob: Job? = null

    /**
     * Each call cancels the previous collection and starts another in viewModelScope, also
     * cancelled when the ViewModel is cleared. limit and pageNo are strings, defaulting to 300
     * items from page 1.
     */
    fun getScorecardData(
        limit: String = "300",
        category: TeamsCategory,
        pageNo: String = "1"
    )
    {
        // The category object's name string is what the use case receives, not the object itself.
        val teamsCategory= category.name
        fetchJob?.cancel()
        fetchJob = getBrowseTeamsUseCase.invoke(teamsCategory,limit,pageNo).onEach {
            when(it){
                is Resource.Error -> {
                    // The previous browseTeamsDto is kept on error, because copy changes only
                    // isLoading and error. A null message falls back to "Unexpected error!".
                    Log.d("JNJNJN_VM", "error: ${it.message}")
                    _responseTeams.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.message ?: "Unexpected error!"
                        )
                    }
                }
                is Resource.Loading -> {
                    // Clears any earlier error while loading but leaves the previously fetched
                    // payload in place.
                    _responseTeams.update {  state->
                        state.copy(isLoading = true, error = null)
                    }
                }
                is Resource.Success -> {
                    // These mapped lists only produce log lines. A null payload, responseData or
                    // list skips its loop through the safe calls.
                    it.data?.responseData?.testTeam?.map {data->
                        Log.d("JNJNJN_VM", "testTeam: $data")
                    }
                    Log.d("JNJNJN_VM", "-----------------------------------------------")
                    it.data?.responseData?.associateTeams?.map {data->
                        Log.d("JNJNJN_VM", "associateTeams: $data")
                    }
                    Log.d("JNJNJN_VM", "-----------------------------------------------")
                    it.data?.responseData?.team?.map {data->
                        Log.d("JNJNJN_VM", "team: $data")
                    }
                    Log.d("JNJNJN_VM", "-----------------------------------------------")
                    // Stores the payload, which may be null, and stops loading. The error field is
                    // left as it was.
                    _responseTeams.update {state->
                        state.copy(
                            isLoading = false,
                            browseTeamsDto = it.data,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }



}
