/*
 * Holds the paged highlights list for one match and the filters used to fetch it. At creation it
 * takes the match key from saved state and requests the first page. Each request uses the current
 * inning, team, search key and flags, asks the API for ten items and appends them to the response
 * state. updateHighlightsState changes filters, clears the list and page, then loads again.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.highlights_data_response.MatchHighlightsResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HighlightsViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi,
    savedStateHandle: SavedStateHandle
): ViewModel(){

    private val _response = MutableStateFlow(HighlightsData())
    val response = _response.asStateFlow()

     private val _matchKey = MutableStateFlow("")
     val matchKey = _matchKey.asStateFlow()

    /**
     * Team starts as "a" and inning as "1" until a caller updates them.
     */
    private val _currentTeam = MutableStateFlow("a")
    val currentTeam = _currentTeam.asStateFlow()

    private val _currentInning = MutableStateFlow("1")
    val currentInning = _currentInning.asStateFlow()

    private val _teamPair = MutableStateFlow(TeamsPair())

    /**
     * Fixed filter labels exposed to callers.
     */
    val highlightsFilters = listOf(
        "all","4","6","W","Fifty","Hundred","wide","review",
        "noball",
        "Catch Drop","others"
    )






    /**
     * This snapshot is taken at construction, so the paginator's initial key is the default page
     * of 1.
     */
    private val state = _response.value
    private val _others = MutableStateFlow(false)
    private val _both = MutableStateFlow(true) // initially both = true
    val both = _both.asStateFlow()

    private val _searchKey = MutableStateFlow("")
    val searchKey = _searchKey.asStateFlow()



    /**
     * Each request reads the filter flows when it runs and asks for ten items of page nextPage. On
     * success, new highlights are added to the current list with duplicates dropped, and an empty
     * or null page sets endReached.
     */
    val  paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { loading ->
            _response.update { it.copy(isLoading = loading) }
        },
        onRequest = { nextPage ->
            cricRadioApi.getHighlights(
                matchKey = matchKey.value,
                currentInning = _currentInning.value,
                others = _others.value,
                both = _both.value,
                currentTeam = _currentTeam.value,
                page = nextPage.toString(),
                limit = "10",
                searchKey = searchKey.value
            )
        },
        getNextKey = {
            _response.value.page + 1
        },
        onError = { connectionError ->
            _response.update { it.copy(error = connectionError) }
        },
        onSuccess = { response, newKey ->
            val updatedMatchHighlightsList = (_response.value.highlightsData ?: listOf())
                .plus(response?.highlights ?: listOf()).distinct()
            println("updated_match_highlights_list :: ${updatedMatchHighlightsList.size}")
            _response.update { res ->
                res.copy(
                    isLoading = false,
                    highlightsData = updatedMatchHighlightsList,
                    endReached = response?.highlights.isNullOrEmpty(),
                    page = newKey
                )
            }
        }
    )


    init {
        // Without a MATCH_KEY argument the key stays empty, yet the first page is still requested.
        savedStateHandle.get<String>("MATCH_KEY")
            ?.let { key -> _matchKey.update {
                key
            } }

        loadNextItems()
    }



    /**
     * Only stores the inning; nothing reloads until updateHighlightsState or loadNextItems runs.
     */
    fun updateCurrentInning(inning:String) {

        _currentInning.update {
            inning
        }

    }
    fun updateTeams(teamsPair: TeamsPair){
        _teamPair.update {
            teamsPair
        }
    }
    /**
     * Like updateCurrentInning, this stores the team without reloading.
     */
    fun updateCurrentTeam(battingTeam:String){

        _currentTeam.update {
            battingTeam
        }

    }



    /**
     * Every parameter defaults to its current value, so callers pass only what changes. For
     * example, updateHighlightsState(searchKey = "x") keeps inning, team and flags and restarts
     * paging at page 1.
     */
    fun updateHighlightsState(
        matchKey: String = _matchKey.value,
        currentInning: String = _currentInning.value,
        currentTeam: String = _currentTeam.value,
        others: Boolean  = _others.value,
        both: Boolean  = _both.value,
        searchKey: String = _searchKey.value
    ) {

        // Reset highlights list and paginator

        _both.update { both }
        _others.update { others }
        _matchKey.update { matchKey }
        _currentInning.update { currentInning }
        _currentTeam.update { currentTeam }
        _searchKey.update { searchKey }
        // The reset is called first so that list, error and page key go back to defaults before
        // the load for the new filters.
        resetItems()
        loadNextItems()

    }






    private fun resetItems() {

        viewModelScope.launch {
            _response.update {
                // Positional arguments are isLoading, highlightsData, error, endReached and page,
                // matching HighlightsData's defaults.
                it.copy(false,null,null,false,1)
            }

            paginator.reset()
        }
    }



     /**
      * Each call asks the paginator for one more page in a new coroutine in viewModelScope.
      */
     fun loadNextItems() {

         viewModelScope.launch {
             paginator.loadNextItem()
         }
     }
}
