/*
 * Holds back, lay, name and short name as nullable strings, each defaulting to null.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class FavouriteTeamOdds(
    val back: String? = null,
    val lay: String? = null,
    val name: String? = null,
    val shortName: String? = null
)
