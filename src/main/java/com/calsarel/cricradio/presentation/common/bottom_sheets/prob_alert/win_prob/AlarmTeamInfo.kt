/*
 * Holds a team's full name and its short name.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob

data class AlarmTeamInfo(
    val fullName: String,
    val shortName: String
)
