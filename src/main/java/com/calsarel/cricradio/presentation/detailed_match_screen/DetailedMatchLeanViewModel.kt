/*
 * Exposes a single StateFlow with the use case's result for the match key in the saved state,
 * shared in the ViewModel's scope.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.MatchDetailsLeanResponse
import com.calsarel.cricradio.domin.use_cases.GetMatchDetailsLeanUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The lean details (teams, status) of the match named by the MATCH_KEY navigation argument.
 */
@HiltViewModel
class DetailedMatchLeanViewModel @Inject constructor(
    useCase: GetMatchDetailsLeanUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Eagerly starts collecting at construction, before any UI subscribes, and the initial null
     * means nothing has arrived yet. Without a MATCH_KEY, emptyFlow leaves the value null for
     * good.
     */
    val matchDetailsLean: StateFlow<Resource<MatchDetailsLeanResponse>?> =
        (savedStateHandle.get<String>("MATCH_KEY")?.let { useCase(it) } ?: emptyFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
