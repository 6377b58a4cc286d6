/*
 * Runs a paged search against CricRadioApi and exposes the accumulated results, the query text and
 * the selected search type as state flows for the UI. Callers set the query and type, then call
 * loadNextItems. The paginator's request callback reads both flows on each fetch, so a change
 * takes effect from the next page on. Each successful page is appended to all five result lists,
 * and its key is stored as the current page. reset restores the default state and resets the
 * paginator before a fresh search.
 */
package com.calsarel.cricradio.presentation.global_search

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.di.dto.search_dto.SearchType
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
class GlobalSearchViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi
) : ViewModel() {

    /**
     * Holds the results, loading flag, error, end flag and page. Only the paginator callbacks and
     * reset write to it, and the UI reads it through the read-only view below.
     */
    private val _globalSearchResponse = MutableStateFlow(GlobalSearchState())
    val globalSearchResponse: StateFlow<GlobalSearchState> = _globalSearchResponse.asStateFlow()

    /**
     * Read at request time, so changing it does not clear earlier results; those stay until reset
     * is called.
     */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _searchType = MutableStateFlow(SearchType.MATCH)
    val searchType: StateFlow<SearchType> = _searchType.asStateFlow()

    fun updateSearchQuery(newQuery : String) {
        _searchQuery.update {
            newQuery
        }
    }

    fun updateSearchType(newType : SearchType) {
        _searchType.update {
            newType
        }
    }

    /**
     * Built once, with the state's page at construction time as its first key. Each request asks
     * for 10 items of the current query and sends the type as its lowercased enum name, so
     * SearchType.VENUE becomes "venue". A missing response body yields null for the paginator. The
     * next key is the stored page plus one, so a stored page of 3 requests page 4.
     */
    private val paginator = DefaultPaginator(
        initialKey = _globalSearchResponse.value.page,
        onLoadUpdated = {
            Log.d(SEARCH_GLOBAL, "searchData loading...")
            _globalSearchResponse.update { globalSearchState -> globalSearchState.copy(isLoading = it) }
        },
        onRequest = { nextPage ->
            Log.d(SEARCH_GLOBAL, "searchData nextPage: $nextPage")
            val result = cricRadioApi.searchGlobalSearch(
                limit = "10",
                pageNo = nextPage.toString(),
                search = searchQuery.value,
                searchType = searchType.value.name.lowercase()
            )
            val data = result?.responseData?.result
            data
        },
        getNextKey = {
            _globalSearchResponse.value.page + 1
        },
        onError = {
            Log.d(SEARCH_GLOBAL, "searchData error: $it")
            _globalSearchResponse.update { globalSearchState -> globalSearchState.copy(error = it) }
        },
        onSuccess = { matchList, newKey ->
            Log.d(SEARCH_GLOBAL, "searchData message: ${_globalSearchResponse.value.error}")
            Log.d(SEARCH_GLOBAL, "searchData matchData: ${_globalSearchResponse.value.matchData}")
            val newMatchList = _globalSearchResponse.value.matchData.orEmpty() + matchList?.matchData.orEmpty()
            val newVenueList = _globalSearchResponse.value.venueData.orEmpty() + matchList?.venueData.orEmpty()
            val newSeriesList = _globalSearchResponse.value.seriesData.orEmpty() + matchList?.seriesData.orEmpty()
            val newTeamList = _globalSearchResponse.value.teamData.orEmpty() + matchList?.teamData.orEmpty()
            val newPlayerList = _globalSearchResponse.value.playerData.orEmpty() + matchList?.playerData.orEmpty()
            val searchType = searchType.value
            // The end is reached once the page brings nothing for the selected search type
            val endReached = when (searchType) {
                // Only the selected type's list decides the end, so a PLAYER page that returns
                // matches but no players stops paging.
                SearchType.MATCH -> matchList?.matchData.orEmpty().isEmpty()
                SearchType.VENUE -> matchList?.venueData.orEmpty().isEmpty()
                SearchType.PLAYER -> matchList?.playerData.orEmpty().isEmpty()
                SearchType.SERIES -> matchList?.seriesData.orEmpty().isEmpty()
                SearchType.TEAM -> matchList?.teamData.orEmpty().isEmpty()
            }
            Log.d(SEARCH_GLOBAL, "searchData matchList: ${_globalSearchResponse.value.matchData.orEmpty().size}")
            Log.d(SEARCH_GLOBAL, "searchData newMatchList: ${matchList?.matchData.orEmpty().size}")
            Log.d(SEARCH_GLOBAL, "searchData updatedMatchList: ${newMatchList.size}")
            _globalSearchResponse.update { globalSearchState ->
                globalSearchState.copy(
                    isLoading = false,
                    error = null,
                    endReached = endReached,
                    page = newKey,
                    matchData = newMatchList,
                    seriesData = newSeriesList,
                    teamData = newTeamList,
                    playerData = newPlayerList,
                    venueData = newVenueList
                )
            }
        }
    )

    /**
     * Does nothing for an empty or whitespace-only query, so no request is sent and the state is
     * left unchanged.
     */
    fun loadNextItems() {
        viewModelScope.launch {
            if (searchQuery.value.isNotBlank()) {
                Log.d(SEARCH_GLOBAL, "searchData searchQuery: ${searchQuery.value}")
                Log.d(SEARCH_GLOBAL, "searchData searchType: ${searchType.value}")
                paginator.loadNextItem()
            }
        }
    }

    /**
     * Clears the state, including its page, then resets the paginator in the same coroutine.
     */
    fun reset() {
        viewModelScope.launch {
            _globalSearchResponse.update {
                GlobalSearchState()
            }
            paginator.reset()
        }
    }

}
