/*
 * Immutable snapshot of session highlight loading for the UI, holding a busy flag, loaded
 * highlights or an error message.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.session_highlights

import com.calsarel.cricradio.data.di.dto.session_highlight.SessionHighlightsDto

data class SessionHighlightState(
    val isLoading : Boolean = false,
    val sessionHighlightsData : SessionHighlightsDto?=null,
    val error : String?=null
)
