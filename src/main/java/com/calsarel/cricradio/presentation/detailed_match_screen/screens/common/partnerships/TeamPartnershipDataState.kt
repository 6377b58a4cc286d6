/*
 * Immutable snapshot of a partnership request's progress; the defaults mean idle, with no data and
 * no error, and changes are made by copying it.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipData

data class TeamPartnershipDataState(
    val isLoading : Boolean = false,
    val data: TeamPartnershipData? = null,
    val error : String? = null
)
