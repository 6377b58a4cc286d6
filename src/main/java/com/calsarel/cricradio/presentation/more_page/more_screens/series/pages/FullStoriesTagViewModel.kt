package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.use_cases.GetStoriesUseCase
import com.calsarel.cricradio.presentation.full_sss.stories.StoriesState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Holds one StoriesState that the screen reads through response; every Resource emission from the
 * use case is merged into it.
 */
@HiltViewModel
class FullStoriesTagViewModel @Inject constructor(
    private val getStoriesUseCase: GetStoriesUseCase,
) : ViewModel() {
    private val _response = MutableStateFlow(StoriesState())
    val response = _response.asStateFlow()

    /**
     * Each call starts a collection in viewModelScope, which ends when the ViewModel is cleared.
     * The defaults give 30 items and no tag filter.
     */
    fun getStories(limit:Int=30,tag:String?=null){
        getStoriesUseCase(limit,tag).onEach {
            when(it){
                is Resource.Error ->{
                    // Keeps any data already loaded and falls back to a generic message when the
                    // error has none.
                    _response.update { state->
                        state.copy(
                            isLoading = false,
                            error = it.message?:"Unexpected error!",
                            isRefreshing = false
                        )
                    }
                }
                is Resource.Loading ->{
                    // Leaves existing data in place while loading, so earlier results stay
                    // visible.
                    _response.update { state->
                        state.copy(
                            isLoading = true,
                            isRefreshing = false
                        )
                    }
                }
                is Resource.Success ->{
                    // Every branch resets isRefreshing to false.
                    _response.update { state->
                        state.copy(
                            isLoading = false,
                            data = it.data,
                            isRefreshing = false
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


}
