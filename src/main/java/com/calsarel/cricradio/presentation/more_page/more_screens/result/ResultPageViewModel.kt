package com.calsarel.cricradio.presentation.more_page.more_screens.result

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.domin.repository.CricRadioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class ResultPageViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi
) : ViewModel() {

    private val _response = MutableStateFlow(ResultPageResponseState())
    val response = _response.asStateFlow()

    /**
     * The lambdas read mutex, _category, _startDate and _endDate only when invoked, so declaring
     * those below is fine while init stays after them.
     */
    private val paginator = DefaultPaginator(
        initialKey = _response.value.page,
        onLoadUpdated = {
            _response.update { responseState ->
                responseState.copy(isLoading = it)
            }
        },
        onRequest = { pager_page ->
            Log.d("SDSDSA", "onRequest\nNextPager Page: $pager_page\nCategory: ${_category.value}")
            println("calling_api_for :: ${_startDate.value} :: ${_endDate.value} :: ${_category.value} :: $pager_page :: 10")
            cricRadioApi.getResultData(
                category = _category.value,
                startDate = _startDate.value,
                endDate = _endDate.value,
                pager_page = pager_page.toString(),
                limit = "10"
            )
        },
        getNextKey = {
            _response.value.page + 1
        },
        onError = { error ->
            _response.update { responseState ->
                responseState.copy(error = error)
            }
        },
        onSuccess = { response, newPage ->
            mutex.withLock {
                // Read and write happen under the mutex, so a concurrent reset cannot clear the
                // list between them.
                val resultList = _response.value.data ?: listOf()
                val pagerList = response?.responseData?.result?.match ?: listOf()
                val updatedList = resultList + pagerList

                _response.update { responseState ->
                    Log.d("SDSDSA","resultList: ${resultList.size}")
                    Log.d("SDSDSA","pagerList: ${pagerList.size}")
                    Log.d("SDSDSA","updatedList: ${updatedList.size}\n-------")
                    // An empty page sets endReached; a null response counts as an empty page.
                    responseState.copy(
                        isLoading = false,
                        data = updatedList,
                        page = newPage,
                        endReached = pagerList.isEmpty()
                    )
                }
            }
        },
    )

    private val mutex = Mutex()

    private val _category = MutableStateFlow("International")
    val category = _category.asStateFlow()

    fun updateCategory(newCategory: String) {
        _category.update { newCategory }
    }

    private val _startDate = MutableStateFlow("1709404200")
    val startDate = _startDate.asStateFlow()

    private fun updateStartDate(newDate: String) {
        _startDate.update { newDate }
    }

    /**
     * Fixed at construction; every later load keeps this end time until resetForDateRange.
     */
    private val _endDate = MutableStateFlow(getCurrentTime())
    val endDate = _endDate.asStateFlow()

    private fun updateEndDate(newDate: String) {
        _endDate.update { newDate }
    }

    /**
     * Must stay after all property declarations: Kotlin runs initializers in order, and the first
     * load uses mutex and the filter flows.
     */
    init {
        loadNextItems()
    }

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItem()
        }
    }

    /**
     * Resets the paginator before clearing state. Indices outside 0..4 keep the current category.
     * Nothing is requested here.
     */
    fun reset(currentPage: Int = 0) {
        viewModelScope.launch {
            paginator.reset()
            mutex.withLock {
                _response.value = ResultPageResponseState()
                when (currentPage) {
                    0 -> updateCategory("International")
                    1 -> updateCategory("Domestic")
                    2 -> updateCategory("T20 League")
                    3 -> updateCategory("Women")
                    4 -> updateCategory("Series")
                }
            }
        }
    }

    /**
     * Dates are epoch-second strings passed straight to the API; the category is left unchanged.
     */
    fun resetForDateRange(startDate: String, endDate: String) {
        viewModelScope.launch {
            paginator.reset()
            mutex.withLock {
                _response.value = ResultPageResponseState()
                updateStartDate(startDate)
                updateEndDate(endDate)
            }
        }
    }

}
