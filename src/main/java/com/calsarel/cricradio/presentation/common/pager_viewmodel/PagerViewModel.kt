/*
 * Keeps the starting page index for four pagers as read-only state flows, each defaulting to 0. On
 * creation it reads string arguments from the SavedStateHandle, parses each one to an Int and
 * emits it on viewModelScope. Later, updateInitialPage lets callers overwrite three of these
 * pages, using the same keys.
 */
package com.calsarel.cricradio.presentation.common.pager_viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PagerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /*
    ----------------------------------------------------------------
    -------------------------HORIZONTAL PAGER INITIAL PAGE----------
    ----------------------------------------------------------------
    */
    private val _initialHorizontalPage = MutableStateFlow(0)
    /**
     * Collectors get a read-only view, so only this class can change the page values.
     */
    val initialHorizontalPage: StateFlow<Int> = _initialHorizontalPage.asStateFlow()

    private val _initialStoriesPage = MutableStateFlow(0)
    val initialStoriesPage: StateFlow<Int> = _initialStoriesPage.asStateFlow()

    private val _initialStatsPage = MutableStateFlow(0)
    val initialStatsPage: StateFlow<Int> = _initialStatsPage.asStateFlow()

    private val _initialShortsPage = MutableStateFlow(0)
    val initialShortsPage: StateFlow<Int> = _initialShortsPage.asStateFlow()

    init {
        // Restore each pager's start page from navigation arguments; non-numeric values fall back to 0
        savedStateHandle.get<String>("HORIZONTAL_PAGE")?.let { page ->
            viewModelScope.launch {
                // An absent key skips the launch and leaves 0, while "3" emits 3 and "x" emits 0.
                _initialHorizontalPage.emit(page.toIntOrNull() ?: 0)
            }
        }
        savedStateHandle.get<String>("STORIES_INDEX")?.let { page ->
            viewModelScope.launch {
                _initialStoriesPage.emit(page.toIntOrNull() ?: 0)
            }
        }
        savedStateHandle.get<String>("STATS_INDEX")?.let { page ->
            viewModelScope.launch {
                _initialStatsPage.emit(page.toIntOrNull() ?: 0)
            }
        }
        savedStateHandle.get<String>("SHORTS_INDEX")?.let { page ->
            viewModelScope.launch {
                _initialShortsPage.emit(page.toIntOrNull() ?: 0)
            }
        }
    }

    /**
     * The screen argument must equal one of the argument keys used in init. "HORIZONTAL_PAGE" or
     * any other string matches no branch, so nothing changes. The page value is emitted without
     * any range check.
     */
    fun updateInitialPage(page: Int, screen: String) {
        viewModelScope.launch {
            when(screen) {
                "STATS_INDEX" -> _initialStatsPage.emit(page)
                "STORIES_INDEX" -> _initialStoriesPage.emit(page)
                "SHORTS_INDEX" -> _initialShortsPage.emit(page)
            }
        }
    }
}
