/*
 * One batting team's names, logo and score; numbers are kept as strings.
 */
package com.calsarel.cricradio.domin.model.live_score_card_data

data class BattingTeamData(
    val fullName: String,
    val shortName: String,
    val logo: String,
    val overs: String,
    val runs: String,
    val wickets: String
)
