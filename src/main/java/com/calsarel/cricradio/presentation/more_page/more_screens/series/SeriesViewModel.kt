/*
 * Holds the series list for a screen as a read-only StateFlow and fills it one page at a time. A
 * DefaultPaginator is wired with callbacks that all read or update the same state: the stored page
 * gives the first key and the next key, fetched results are appended to the accumulated list, and
 * the loading and error flags are copied in. The first page is requested on creation, and later
 * pages on each loadNextItems call.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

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
class SeriesViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi
) : ViewModel() {
    private val _seriesResponse = MutableStateFlow(AllSeriesState())
    val seriesResponse: StateFlow<AllSeriesState> = _seriesResponse.asStateFlow()

    /**
     * The next key is the stored page plus one, so it only advances after onSuccess writes newKey;
     * a null or empty result sets endReached.
     */
    private val paginator =
        DefaultPaginator(
            initialKey = _seriesResponse.value.page,
            onLoadUpdated = {
                _seriesResponse.update { currentState ->
                    currentState.copy(isLoading = it)
                }
            },
            onRequest = { nextPage ->
                cricRadioApi.getAllSeriesData("10", nextPage.toString())
            },
            getNextKey = {
                _seriesResponse.value.page + 1
            },
            onError = { errorMessage ->
                _seriesResponse.update { currentState ->
                    currentState.copy(error = errorMessage)
                }
            },
            onSuccess = { allSeriesDto, newKey ->

                val allSeriesList =
                    (_seriesResponse.value.allSeriesDto ?: emptyList()) + (allSeriesDto?.responseData?.result
                        ?: emptyList())

                _seriesResponse.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        allSeriesDto = allSeriesList,
                        page = newKey,
                        endReached = allSeriesDto?.responseData?.result.isNullOrEmpty()
                    )
                }
            }
        )

    init {
        loadNextItems()
    }

    /**
     * Each call launches in viewModelScope, so a load in progress is cancelled when the view model
     * is cleared.
     */
    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItem()
        }
    }
}
