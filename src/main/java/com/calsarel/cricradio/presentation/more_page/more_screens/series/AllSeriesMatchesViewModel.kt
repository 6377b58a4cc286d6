/*
 * Loads a series' match score cards page by page and exposes them as a read-only StateFlow. The
 * series key is read from SavedStateHandle at construction, and the paginator asks the API for ten
 * cards per page with that key. Each successful page is appended to the cards already in the
 * shared state, which also holds the page number used to work out the next key. The init block
 * starts the first load, and later pages come from calls to loadNextItems.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AllSeriesMatchesViewModel @Inject constructor(private val cricRadioApi: CricRadioApi, savedStateHandle: SavedStateHandle):ViewModel() {
    private val _allSeriesResponse= MutableStateFlow(AllSeriesMatchesState())
    val allSeriesResponse =_allSeriesResponse.asStateFlow()
    /**
     * This is read once at construction, so it only holds the default state; it is used just for
     * the starting page.
     */
    private val state=_allSeriesResponse.value

    private var matchKey: String? =null


    private val paginator=DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = {isLoading ->_allSeriesResponse.update { it.copy(isLoading=isLoading) }},
        onRequest = {
            nextPage->
            // Without a series key there is nothing to request
            matchKey?.let { key ->
                cricRadioApi.getAllSeriesMatchesData(limit = "10", pageNo = nextPage.toString(), key = key)
            }
        },
        getNextKey = {_allSeriesResponse.value.page+1},
        onError = {error->_allSeriesResponse.update { it.copy(error=error) }},
        onSuccess = {cricScoreApiResponse, newKey->
            val cricScoreApiResp=_allSeriesResponse.value.homeScoreCards.orEmpty()
            val endReached2: Boolean
            val newScoreCardsNew:List<HomeScoreCardData> =cricScoreApiResp+(cricScoreApiResponse?.scoreCards ?: emptyList())
            val cricScrApiResp = cricScoreApiResponse?.scoreCards
            if(cricScrApiResp.isNullOrEmpty()){
                // A missing or empty page marks the end of paging, while the cards already held
                // stay, since new cards are appended to them.
                endReached2=true
            }else{
                endReached2 =false
            }
            _allSeriesResponse.update { it.copy(isLoading = false,
                homeScoreCards = newScoreCardsNew,
                endReached = endReached2,
                page = newKey)
            }
        }
    )
    init {
        // If the key is absent, matchKey stays null and onRequest returns null instead of calling
        // the API.
        val key =savedStateHandle.get<String>("SERIES_KEY")
        if(key!=null){
            matchKey=key
        }
        loadNextItems()
    }
    /**
     * Each call starts a coroutine in viewModelScope, so a load still running is cancelled when
     * the ViewModel is cleared.
     */
    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItem()

        }
    }
}
