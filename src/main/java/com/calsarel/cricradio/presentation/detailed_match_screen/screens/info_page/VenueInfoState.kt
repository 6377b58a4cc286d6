/*
 * Immutable snapshot of a venue request: the fetched data, an error message and a loading flag.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import com.calsarel.cricradio.data.di.dto.venue_info.VenueInfoDto

data class VenueInfoState(
    val venueInfo: VenueInfoDto? = null,
    val error: String? = null,
    val isLoading: Boolean = false
)
