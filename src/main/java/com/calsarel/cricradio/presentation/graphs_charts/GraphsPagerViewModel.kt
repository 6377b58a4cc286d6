/*
 * Reads two navigation arguments from SavedStateHandle when the view model is built and exposes
 * them as read-only state flows: a starting horizontal page, and a TeamsPair parsed from a string.
 * Each flow starts as null and stays null when its argument is absent. Collectors should treat
 * null as not yet known.
 */
package com.calsarel.cricradio.presentation.graphs_charts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.utils.extension_functions.getTeamsPair
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GraphsPagerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _initialHorizontalPage = MutableStateFlow<Int?>(null)
    val initialHorizontalPage = _initialHorizontalPage.asStateFlow()

    private val _teamsPair = MutableStateFlow<TeamsPair?>(null)
    val teamsPair = _teamsPair.asStateFlow()

    init {
        savedStateHandle.get<String>("HORIZONTAL_PAGE")?.let {
            viewModelScope.launch {
                // A page string that is present but not numeric falls back to page 0.
                _initialHorizontalPage.emit(it.toIntOrNull() ?: 0)
            }
        }

        savedStateHandle.get<String>("TEAMS_PAIR")?.let {
            viewModelScope.launch {
                _teamsPair.emit(it.getTeamsPair())
            }
        }
    }
}
