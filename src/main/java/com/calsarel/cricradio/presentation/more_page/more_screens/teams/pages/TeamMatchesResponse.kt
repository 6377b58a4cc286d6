/*
 * Screen state for a team's matches: the score cards gathered so far, loading and error flags,
 * current page, team name and a "1"/"2" match type.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData

data class TeamMatchesResponse(
    var isLoading:Boolean = false,
    var data:List<HomeScoreCardData>? = null,
    var error:String? = null,
    val endReached: Boolean = false,
    val page: Int = 1,
    val teamName:String = "",
    val type:String = "1"
)
