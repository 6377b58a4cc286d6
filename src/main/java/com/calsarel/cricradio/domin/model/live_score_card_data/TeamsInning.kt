/*
 * Pairs the first and second batting teams; neither may be null.
 */
package com.calsarel.cricradio.domin.model.live_score_card_data

data class TeamsInning(val firstBattingTeam: BattingTeamData,val secondBattingTeam:BattingTeamData)
