/*
 * Groups the draw, favourite-team and both team entries, each defaulting to an all-null instance
 * rather than to null.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class OddsData(
    val draw: Draw? = Draw(),
    val favouriteTeamOdds: FavouriteTeamOdds? = FavouriteTeamOdds(),
    val teamA: TeamA? = TeamA(),
    val teamB: TeamB? = TeamB()
)
