/*
 * Holds the teams screen state: loading flag, error message and the fetched teams payload.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

import com.calsarel.cricradio.data.di.dto.browse_teams.BrowseTeamsDto

data class BrowseTeamsState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val browseTeamsDto: BrowseTeamsDto? = null
)
