/*
 * Exposes a paged list of all matches as one StateFlow and wires a DefaultPaginator to it through
 * lambdas that read and update that state. Each request asks the API for ten matches by page
 * number, and results are appended to what is already stored. The first page is requested at
 * construction, and resetItems clears the state before resetting the paginator.
 */
package com.calsarel.cricradio.presentation.live_league_matches

import android.util.Log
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
class AllMatchesListViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi,
) : ViewModel() {

    private val _allMatchLists = MutableStateFlow(AllMatchListResponse())
    val allMatchLists: StateFlow<AllMatchListResponse> = _allMatchLists.asStateFlow()

    /**
     * Read once at construction and never updated afterwards, so only its starting page of 1
     * reaches the paginator as the initial key.
     */
    private val state = _allMatchLists.value
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { isLoading ->
            Log.d("FILTERS_TAG", "loading...")
            _allMatchLists.update {
                it.copy(
                    isLoading = isLoading
                )
            }
        },
        onRequest = { nextPage ->
            cricRadioApi.getAllMatchesList(limit = "10", pageNo = nextPage.toString())
        },
        getNextKey = {
            _allMatchLists.value.page + 1
        },
        onError = { error ->
            _allMatchLists.update {
                it.copy(error = error)
            }
        },
        onSuccess = { items, newKey ->
            val oldData = _allMatchLists.value.data ?: emptyList()
            val newData = items?.scoreCards ?: emptyList()
            val allData = oldData + newData

            _allMatchLists.update {
                // A null or empty scoreCards page sets endReached.
                it.copy(
                    isLoading = false,
                    data = allData,
                    endReached = items?.scoreCards.isNullOrEmpty(),
                    page = newKey
                )
            }
        }
    )

    init {
        loadNextItems()
    }

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItem()
        }
    }

    fun resetItems() {
        viewModelScope.launch {
            // Data becomes an empty list rather than null, and page goes back to 1.
            _allMatchLists.update {
                it.copy(
                    isLoading = false,
                    data = emptyList(),
                    error = null,
                    endReached = false,
                    page = 1
                )
            }
            paginator.reset()
        }
    }

}
