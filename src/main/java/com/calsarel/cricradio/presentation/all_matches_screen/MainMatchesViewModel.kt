/*
 * Keeps the filter and paging state for a cricket match list and fetches filtered matches one page
 * at a time. Each filter lives in its own state flow. The paginator's request lambda reads those
 * flows when it runs, turns the display labels into API codes, and adds each returned batch of
 * score cards to the shared FilteredMatchesResponse flow. Result-screen mode is fixed at
 * construction from the saved-state key; it sets the starting status and decides which filters
 * count as applied. Callers change filters with the update methods, then reset and call
 * loadNextItems to fetch again from the first page.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import androidx.lifecycle.SavedStateHandle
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
class MainMatchesViewModel @Inject constructor(
    private val cricRadioApi: CricRadioApi,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _filteredMatches = MutableStateFlow(FilteredMatchesResponse())
    /**
     * This copies the initial value only and never follows later updates, so initialKey is the
     * page number of a fresh response.
     */
    private val state = _filteredMatches.value

     val filteredMatches = _filteredMatches.asStateFlow()


    private val _isResultScreen = MutableStateFlow<Boolean?>(null)
    var isResultScreen = _isResultScreen.asStateFlow()

    private val _isMatchFilterApplied = MutableStateFlow<Boolean?>(null)
    var isMatchFilterApplied = _isMatchFilterApplied.asStateFlow()
    private val _isDateFilterApplied = MutableStateFlow<Boolean?>(null)
    var isDateFilterApplied = _isDateFilterApplied.asStateFlow()

    /**
     * This is true whenever the saved state holds any Boolean under this key, even false, because
     * only presence is checked.
     */
    private val isResultScreenKey = savedStateHandle.get<Boolean>("RESULT_SCREEN") != null

    private val _matchFormat = MutableStateFlow("All")
    var matchFormat = _matchFormat.asStateFlow()
    private val _matchStatus = MutableStateFlow(MatchStatusFilters.Upcoming.displayName)
    var matchStatus = _matchStatus.asStateFlow()
    private val _matchLeague = MutableStateFlow("All")
    var matchLeague = _matchLeague.asStateFlow()
    private val _matchTeamType = MutableStateFlow("All")
    var matchTeamType = _matchTeamType.asStateFlow()
    private val _startDate = MutableStateFlow<String?>(null)
    val startDate = _startDate.asStateFlow()
    private val _endDate = MutableStateFlow<String?>(null)
    val endDate = _endDate.asStateFlow()

    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { isLoading ->
            _filteredMatches.update { it.copy(isLoading = isLoading) }
        },
        onRequest = { nextPage ->
            cricRadioApi.getFilteredMatchesList(
                limit = "10",
                pageNo = nextPage.toString(),
                matchStatus = when (_matchStatus.value) {
                    // Upcoming is sent as "4" and PastMatches as "2"; any other label is passed
                    // through unchanged.
                    MatchStatusFilters.Upcoming.displayName -> "4"
                    MatchStatusFilters.PastMatches.displayName -> "2"
                    else -> _matchStatus.value
                },
                matchFormat = when (_matchFormat.value) {
                    "T20" -> "1"
                    "ODI" -> "2"
                    "Test" -> "3"
                    "League" -> "4"
                    else -> null
                } ?: "",
                category = when (_matchLeague.value) {
                    "All" -> null
                    else -> _matchLeague.value
                } ?: "",
                gender = when (_matchTeamType.value) {
                    "Men" -> "M"
                    "Women" -> "F"
                    else -> ""
                },
                // The API takes no nulls: an unset filter goes as an empty value, which means "any".
                startDate = _startDate.value ?: "",
                endDate = _endDate.value ?: ""
            )

        },
        getNextKey = {
            _filteredMatches.value.page + 1
        },
        onError = { error ->
            _filteredMatches.update { it.copy(error = error) }
        },
        onSuccess = { items, newKey ->
            val homeScoreCards = (_filteredMatches.value.homeScoreCards ?: emptyList()) +
                    (items?.scoreCards ?: emptyList())
            _filteredMatches.update {
                // Example: page 1 returns 10 cards and page 2 returns none; the list keeps its 10
                // cards and endReached turns true. A null batch counts as empty too.
                it.copy(
                    isLoading = false,
                    homeScoreCards = homeScoreCards,
                    endReached = items?.scoreCards.isNullOrEmpty(),
                    page = newKey
                )
            }
        }
    )

    /**
     * In result-screen mode the status is forced to PastMatches before the first load, so the very
     * first request already uses the past-match code.
     */
    init {
        if (isResultScreenKey) {
            _matchStatus.update { MatchStatusFilters.PastMatches.displayName }
            _isResultScreen.update { true }
        } else {
            _isResultScreen.update { false }
        }
        loadNextItems()
    }
        /**
         * This only recomputes the applied flag and does not refetch. On the result screen the
         * status is left out of the check, since it is pinned to PastMatches there.
         */
        fun updateMatchFilters() {
        val isDataChangedForResult = listOf(
            _matchFormat.value != "All",
            _matchLeague.value != "All", _matchTeamType.value != "All"
        ).any { it }
        val isDataChangedForUpcoming = listOf(
            _matchFormat.value != "All", _matchStatus.value != MatchStatusFilters.Upcoming.displayName,
            _matchLeague.value != "All", _matchTeamType.value != "All"
        ).any { it }
        _isMatchFilterApplied.update {
            if (isResultScreenKey) isDataChangedForResult else isDataChangedForUpcoming
        }
    }

    /**
     * The flag is true if either bound is set; for example, a start date with no end date still
     * counts as applied.
     */
    private fun updateDateFilters() {
        val isDataChange = listOf(
            _startDate.value != null,
            _endDate.value != null
        ).any { it }
        _isDateFilterApplied.update { isDataChange }
    }

    fun updateFormat(value: String) {
        _matchFormat.update { value }
    }

    fun updateStatus(value: String) {
        // The status changes only when isResultScreen is exactly false, so a null value is also
        // refused.
        if (_isResultScreen.value==false) _matchStatus.update { value } else println("can not update match status :: YOU ARE IN RESULT SCREEN")

    }

    fun updateCategory(value: String) {
        _matchLeague.update { value }
    }

    fun updateType(value: String) {
        _matchTeamType.update { value }
    }

    private fun updateStartDate(newDate: String?) {
        _startDate.update { newDate }
    }

    private fun updateEndDate(newDate: String?) {
        _endDate.update { newDate }
    }

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItem()
        }
    }

    /**
     * The paginator reset, the cleared response and the new dates all happen in one coroutine. No
     * page is loaded here, so callers must follow this with loadNextItems.
     */
    fun resetForDateRange(startDate: String?, endDate: String?) {
        viewModelScope.launch {
            paginator.reset()

            try {
                _filteredMatches.value = FilteredMatchesResponse()
                updateStartDate(startDate)
                updateEndDate(endDate)
                updateDateFilters()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun clearMatchFilters(){
        _matchFormat.update { "All" }
        // This restores the mode's default status, so the status no longer counts as an applied
        // filter.
        _matchStatus.update { if (isResultScreenKey) MatchStatusFilters.PastMatches.displayName else MatchStatusFilters.Upcoming.displayName }
        _matchLeague.update { "All" }
        _matchTeamType.update { "All" }
        _isMatchFilterApplied.update { false }
        resetItems()
        loadNextItems()
    }
    fun clearDateFilters(){
        _startDate.update { null }
        _endDate.update { null }
        // The dates are already null at this point; this call also clears the response and resets
        // the paginator inside its own coroutine.
        resetForDateRange(null, null)
        _isDateFilterApplied.update { false }
        loadNextItems()
    }
    /**
     * This returns the list to page 1 with no cards, no error and endReached false, then resets
     * the paginator in the same coroutine.
     */
    fun resetItems() {
        viewModelScope.launch {
            _filteredMatches.update {
                it.copy(
                    isLoading = false,
                    homeScoreCards = emptyList(),
                    error = null,
                    endReached = false,
                    page = 1
                )
            }
            paginator.reset()
        }

    }



}
