/*
 * Serializable holder that reads the JSON key "fTO" into favourite-team odds; the value stays null
 * when the key is missing.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.data.di.dto.home_score_card.FavouriteTeamOdds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Complete(
   @SerialName("fTO") val favouriteTeamOdds:  FavouriteTeamOdds? = null
)
