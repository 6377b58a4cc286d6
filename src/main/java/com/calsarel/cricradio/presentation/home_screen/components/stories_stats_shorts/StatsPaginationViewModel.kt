/*
 * Keeps the home-screen stats list in a StateFlow and fills it page by page through a
 * DefaultPaginator. The paginator's callbacks call CricRadioApi.getHomeStats and write loading,
 * error and results back into that flow. The first page is requested on construction, and each
 * loadNextItems call launches another load.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.domin.repository.CricRadioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StatsPaginationViewModel @Inject constructor(private val cricRadioApi: CricRadioApi) :
    ViewModel() {
    /**
     * Every paginator callback writes here through update, while observers read only the response
     * view.
     */
    private val _response = MutableStateFlow(StatsResponseState())
    val response: StateFlow<StatsResponseState> = _response.asStateFlow()
    // Snapshot of the initial state, taken once at construction
    val state: StatsResponseState = _response.value
    /**
     * The next key comes from the stored page (page 1 gives 2); onSuccess appends the new stats,
     * stores newKey as page, and sets endReached when a page brings null or no stats.
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = {
            _response.update { currentState ->
                currentState.copy(isLoading = it)
            }
        },
        onRequest = { nextPage ->
            cricRadioApi.getHomeStats("5".toIntOrNull() ?: 1, nextPage)
        },
        getNextKey = {
            _response.value.page + 1
        },
        onError = { errorMessage ->
            _response.update { currentState ->
                currentState.copy(error = errorMessage)
            }
        },
        onSuccess = { items, newKey ->
            val currentStats = _response.value.stats ?: emptyList()
            val newStats = items?.stats ?: emptyList() // Safely get new items
            val updatedStats = currentStats + newStats // Concatenate lists

            _response.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    stats = updatedStats,
                    endReached = items?.stats.isNullOrEmpty(),
                    page = newKey
                )
            }
        }
    )

    init {
        loadNextItems() // Start loading items

    }

    // Loads the next page of stats
    fun loadNextItems() {
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            paginator.loadNextItem()
        }
    }

}
