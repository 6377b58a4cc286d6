package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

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

@HiltViewModel
class StoriesPaginationViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi,
) :ViewModel(){

    private val _response = MutableStateFlow(StoriesResponseState())
    val response = _response.asStateFlow()

    /**
     * Read once at construction; later updates never reach it, so only its initial page, 1, is
     * used.
     */
    val state = _response.value

    /**
     * The next key is the stored page plus one, ignoring the response; getHomeNews always gets 10
     * first.
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadingStateChange = { isLoading ->
            _response.update {
                it.copy(isLoading = isLoading)
            }
        },
        onRequest = {nextPage ->
            cricRadioApi.getHomeNews("10".toIntOrNull() ?: 1,nextPage)
        },
        getNextKey = { _ ->
            _response.value.page +1
        },
        onError = { error ->
            _response.update {
                it.copy(error = error)
            }
        },
        onSuccess = { newValue, newKey ->
            val currentList = _response.value.news ?: emptyList()
            val newList = (newValue?.homeNews ?: emptyList())
            _response.update {
                // Batches append; a null or empty batch sets endReached. Any earlier error stays
                // set.
                it.copy(
                    isLoading = false,
                    news = currentList+newList,
                    endReached = newValue?.homeNews.isNullOrEmpty(),
                    page = newKey
                )
            }
        }
    )

    init {
        loadNextItems()
        startTimeout()

    }

   fun loadNextItems(){
        viewModelScope.launch {
            paginator.loadNextItem()
        }

    }

    private fun startTimeout() {
        viewModelScope.launch {
            kotlinx.coroutines.delay(2000L) // Wait for 2 seconds
            // timedOut flips from true to false two seconds after creation, whatever the load
            // outcome.
            _response.update { it.copy(timedOut = false)  }
        }
    }
}
