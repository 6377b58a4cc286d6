/*
 * Loads a team's matches page by page into one StateFlow that the screen observes. The team name
 * and match type are kept in that state. Changing either one cancels the running load, clears the
 * list back to page 1 and loads again. A DefaultPaginator makes each request, reading the name,
 * type and page from the current state and writing the loading flag, errors and appended results
 * back into it.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.domin.repository.CricRadioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeamMatchesViewModel @Inject constructor(private val cricRadioApi: CricRadioApi) :
    ViewModel() {
    private val _teamMatches = MutableStateFlow(
        TeamMatchesResponse()
    )

    val teamMatches = _teamMatches.asStateFlow()

    /**
     * Reads the latest value on every access, so the paginator's request lambda sees the current
     * name and type, not the ones present when the paginator was built.
     */
    private val state: TeamMatchesResponse get() = _teamMatches.value

    /**
     * Clears the existing data and page, so this loads the first page for the new name.
     */
    fun updateTeamName(teamName: String) {
        resetItems(teamName, state.type)
    }

    fun updateSwitch(switch: String) {
        Log.d("TEAM_MATCHES", "switch: $switch")
        // Only "Completed" selects type "1"; "Upcoming" and any other label select "2".
        val temp = when (switch) {
            "Completed" -> "1"
            "Upcoming" -> "2"
            else -> "2"
        }
        // Choosing the type already in use does nothing, so selecting the same tab again keeps the
        // loaded list.
        if (temp != _teamMatches.value.type) {
            _teamMatches.update { it.copy(type = temp) }
            resetItems(state.teamName, temp)
        }
    }

    /**
     * Each request asks for "10" items. getNextKey returns page + 1, so from page 1 it gives 2.
     * onSuccess stores newKey as the page and appends the returned cards to data. A null or empty
     * scoreCards list sets endReached.
     */
    private val paginator =
        DefaultPaginator(
            initialKey = _teamMatches.value.page,
            onLoadUpdated = { loading ->
                Log.d("TEAM_MATCHES", "loading...")
                _teamMatches.update { it.copy(isLoading = loading) }
            },
            onRequest = { nextPage ->
                cricRadioApi.getTeamMatches(state.teamName, nextPage.toString(), "10", state.type)
            },
            getNextKey = {
                _teamMatches.value.page + 1
            },
            onError = { error ->
                _teamMatches.update { it.copy(error = error) }
            },
            onSuccess = { items, newKey ->
                _teamMatches.update { matches ->
                    matches.copy(
                        isLoading = false,
                        data = matches.data.orEmpty() + items?.scoreCards.orEmpty(),
                        endReached = items?.scoreCards.isNullOrEmpty(),
                        page = newKey
                    )
                }
            }
        )

    /**
     * Holds only the job from the most recent loadNextItems call, and resetItems cancels that job.
     */
    private var loadJob: Job? = null

    fun loadNextItems() {
        loadJob = viewModelScope.launch {
            paginator.loadNextItem()
        }
    }

    private fun resetItems(teamName: String, type: String) {
        viewModelScope.launch {
            // A page still loading for the previous name or type is cancelled first, so its items
            // don't land in the cleared list and the paginator is free for the new load. State is
            // cleared before paginator.reset() so the next request reads page 1 and the new type.
            loadJob?.cancelAndJoin()
            _teamMatches.update {
                it.copy(
                    isLoading = false,
                    data = emptyList(),
                    error = null,
                    endReached = false,
                    page = 1,
                    teamName = teamName,
                    type = type
                )
            }
            paginator.reset()
            loadNextItems()
        }
    }
}
